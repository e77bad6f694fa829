/*
 * Reads the YYEDU_CHANNEL meta-data string for this package and returns "official" when it is
 * missing, empty or the lookup throws.
 */
package com.yy.android.yyedu.tv.d;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ChannelHelper {

    public static String getChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Without any meta-data, metaData is null, so this line throws and the catch leads to
            // the fallback.
            channel = appInfo.metaData.getString("YYEDU_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(channel) ? "official" : channel;
    }
}
