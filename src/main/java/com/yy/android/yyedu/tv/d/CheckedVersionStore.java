/*
 * Keeps one string under "checked_version" in the default shared preferences of App.appContext;
 * the getter returns an empty string until a value is set, and the setter writes with commit,
 * which blocks until saved.
 */
package com.yy.android.yyedu.tv.d;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yy.android.yyedu.tv.App;

public class CheckedVersionStore {

    public static String getCheckedVersion() {
        return getPreferences().getString("checked_version", "");
    }

    public static void setCheckedVersion(String version) {
        getPreferences().edit().putString("checked_version", version).commit();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.appContext);
    }
}
