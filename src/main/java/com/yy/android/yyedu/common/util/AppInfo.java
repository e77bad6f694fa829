/*
 * Reads the app's own version name and version code from PackageManager, and returns a fallback
 * value instead of throwing when the lookup fails.
 */
package com.yy.android.yyedu.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
  public static String getVersionName(Context context) {
    String version = null;
    try {
      // Any exception, not only a missing package, leaves version null, so callers must handle a
      // null name.
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
    }

    return version;
  }

  public static int getVersionCode(Context ctx) {
    PackageManager packageManager = ctx.getPackageManager();
    PackageInfo packageInfo;
    int versionCode = -1;
    try {
      packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return versionCode;
    }
    versionCode = packageInfo.versionCode;
    return versionCode;
  }
  
  public static String getVersionCodeString(Context ctx) {
    // When the lookup fails, getVersionCode returns -1, so this gives the string "-1".
    return String.valueOf(getVersionCode(ctx));
  }
}
