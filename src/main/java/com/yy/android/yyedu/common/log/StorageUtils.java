/*
 * Reports whether the external storage state equals MEDIA_MOUNTED, ignoring case; Logger checks
 * this before each file write.
 */
package com.yy.android.yyedu.common.log;

import android.os.Environment;

class StorageUtils {
  public static boolean isExternalStorageMounted() {
    return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
  }
}
