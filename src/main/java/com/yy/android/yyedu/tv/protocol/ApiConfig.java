package com.yy.android.yyedu.tv.protocol;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.yy.android.yyedu.tv.App;

public class ApiConfig {

    public static boolean verboseLogging = true;
    public static boolean cacheEnabled = true;

    /**
     * This is initialized when the class loads, so App.appContext must already be set before
     * ApiConfig is first touched.
     */
    public static final TelephonyManager telephonyManager = (TelephonyManager) App.appContext
            .getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * String concatenation turns a null device id into the text "null".
     */
    public static String deviceId = "" + telephonyManager.getDeviceId();

    /**
     * The setting yyedu.api.url (a system property) points the app at another server, such as the
     * stub server on this machine.
     */
    public static String getBaseUrl() {
        return System.getProperty("yyedu.api.url", "http://api.example");
    }
    

}
