/*
 * Small file helpers. One appends text to a file, creating the file and its directories first; the
 * other deletes a single regular file. Both report success as a boolean.
 */
package com.yy.android.yyedu.common.util;

import android.text.TextUtils;

import com.yy.android.yyedu.common.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
  private final static String TAG = FileUtils.class.getSimpleName();

  /**
   * 追加字符串到文件
   * 
   * @param resultString
   *          追加信息
   * @param path
   *          文件路径
   */
  public static boolean appendToFile(String resultString, String path) {
    File file = new File(path);
    if (!file.exists()) {
      file.getParentFile().mkdirs();
      try {
        // A failure to create the file is only logged; the append below then decides the result.
        file.createNewFile();
      } catch (IOException e1) {
        Logger.logException(TAG, e1);
      }
    }
    try {
      // The second argument true opens the writer in append mode, so existing content is kept.
      FileWriter fileWriter = new FileWriter(path, true);
      try {
        fileWriter.write(resultString);
        fileWriter.flush();
      } finally {
        fileWriter.close();
      }
    } catch (IOException ex) {
      Logger.logException(TAG, ex);
      return false;
    }
    return true;
  }
  
  
  /** 删除文件 */
  public static boolean deleteFile(String path) {
    if(!TextUtils.isEmpty(path)) {
      File file = new File(path);
      // Directories and missing paths fall through to false, as does an empty or null path.
      if(file.isFile()) {
        return file.delete();
      }
    }
    return false;
  }
}
