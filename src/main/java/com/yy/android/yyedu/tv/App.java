/*
 * onCreate fills the static fields other code reads (appContext, channel, the version and
 * dbHelper), then configures logging, installs the crash handler with a CrashReportCallback and
 * sets up feedback. Crash reports and feedback carry APP_ID, PLATFORM, channel and the version, so
 * those values are read before the init calls.
 */
package com.yy.android.yyedu.tv;

import android.content.Context;
import android.os.Environment;

import com.yy.android.yyedu.common.app.CommonApp;
import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.log.CrashHandler;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.AppInfo;
import com.yy.android.yyedu.common.util.DeviceInfo;
import com.yy.android.yyedu.tv.d.ChannelHelper;
import com.yy.android.yyedu.tv.db.DBHelper;
import com.yy.android.yyedu.tv.protocol.ApiConfig;

import java.io.File;

/**
 * Joins the app's parts at start: logs, crash reports, feedback and the database.
 */
public class App extends CommonApp {

    public static final String APP_ID = "yyedutv";
    public static final String PLATFORM = "7";

    /**
     * Static so that code without a Context can reach it; null before onCreate runs.
     */
    public static Context appContext;
    public static String channel;
    public static String versionName;
    public static int versionCode;
    public static DBHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ApiConfig reads it when it loads.
        appContext = getApplicationContext();
        channel = ChannelHelper.getChannel(this);
        versionName = AppInfo.getVersionName(this);
        versionCode = AppInfo.getVersionCode(this);
        dbHelper = new DBHelper(this);

        // Log files go under the external storage root, in a yyedutv/log folder.
        Logger.configure(0, "yyedutv", Environment.getExternalStorageDirectory().getAbsolutePath() + "/yyedutv/log");
        // The crash file sits in app-private storage, which needs no storage permission to write.
        String crashFile = new File(getFilesDir(), "crash.txt").getAbsolutePath();
        CrashHandler.getInstance().init(crashFile, this, new CrashReportCallback(this));
        // The version code is passed as text, next to the version name.
        FeedbackController.getInstance().init(APP_ID, ApiConfig.getBaseUrl() + "/feedback", channel, PLATFORM,
                String.valueOf(versionCode), versionName, DeviceInfo.getDeviceInfo(this), getExecutorService());
    }

    /**
     * No account signs in on the TV app, so there is no name.
     */
    public String getAccountName() {
        return null;
    }

    /**
     * 0: no account signed in.
     */
    public long getUid() {
        return 0;
    }
}
