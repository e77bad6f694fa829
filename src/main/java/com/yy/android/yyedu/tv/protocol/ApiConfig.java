package com.yy.android.yyedu.tv.protocol;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.yy.android.yyedu.tv.App;

public class ApiConfig {

    private static boolean useDebugServer = false;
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

    public static String getBaseUrl() {
        return useDebugServer ? "http://172.23.33.13:8081" : "http://api.example";
    }
    

}
