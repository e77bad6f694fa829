/*
 * Collects app version data and every readable static field of Build and Build.VERSION into a
 * Properties table, then returns its string form: key=value pairs inside braces, separated by
 * commas. getAndroidId separately reads the secure setting ANDROID_ID.
 */
package com.yy.android.yyedu.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.yy.android.yyedu.common.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

public class DeviceInfo {

  /**
   * 收集设备参数信息
   * 
   * @param ctx
   */
  public static String getDeviceInfo(final Context ctx) {
    Properties props = new Properties();
    try {
      PackageManager pm = ctx.getPackageManager();
      // A missing package makes the whole report null rather than partial.
      PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
      if (pi != null) {
        // A null versionName is stored as "not set" because Properties, being a Hashtable, rejects
        // null values.
        String versionName = pi.versionName == null ? "not set" : pi.versionName;
        props.put("versionName", versionName);
        props.put("versionCode", pi.versionCode);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger.logException("", "Error while collect package info", e);
      return null;
    }
    // 使用反射来收集设备信息.在Build类中包含各种设备信息,
    // 例如: 系统版本号,设备生产商 等帮助调试程序的有用信息
    Field[] fields = Build.class.getDeclaredFields();
    for (Field field : fields) {
      // Only the static fields describe the device: an instrumented Build, such as Robolectric's,
      // also has an instance field, which get(null) can't read.
      if (!Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      try {
        field.setAccessible(true);
        props.put(field.getName(), field.get(null));
      } catch (Exception e) {
        Logger.logException("", "Error while collect crash info", e);
        // Any failure reading a Build field discards everything collected so far and returns null.
        return null;
      }
    }
    fields = Build.VERSION.class.getDeclaredFields();
    for (Field field : fields) {
      try {
        field.setAccessible(true);
        // Failures in Build.VERSION are ignored, so that field is simply left out of the report.
        props.put(field.getName(), field.get(null));
      } catch (Exception e) {
      }
    }
    return props.toString();
  }

  /**
   * 
   * @param context
   * @return 设备不同uuid不同, 系统恢复出厂设置则会变
   */
  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
  }

}
