/*
 * Each call becomes one Log.i line, which the activity tests search by tag for event names and
 * content.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the statistics SDK, which can't be had here: it sends nothing and only logs, under
 * the tag "HiidoSDK", what the app hands it.
 */
public class HiidoSDK {

    private static final String TAG = "HiidoSDK";
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME
    }

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public void onResume(int uid, Activity activity) {
        Log.i(TAG, "onResume uid=" + uid + " page=" + activity.getClass().getName());
    }

    public void onPause(Activity activity, PageActionReportOption option) {
        Log.i(TAG, "onPause page=" + activity.getClass().getName() + " " + option);
    }

    public void reportCustomContent(long uid, String event, String content) {
        Log.i(TAG, "report uid=" + uid + " event=" + event + " content=" + content);
    }
}
