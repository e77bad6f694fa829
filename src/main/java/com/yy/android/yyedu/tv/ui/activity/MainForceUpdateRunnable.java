/*
 * Carries a forced update's info from the update callback to the UI thread, where it asks the
 * activity to show the update dialog.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.tv.model.UpdateInfo;

class MainForceUpdateRunnable implements Runnable {
	final MainUpdateCallback callback;
	final UpdateInfo info;
	
    MainForceUpdateRunnable(MainUpdateCallback callback, UpdateInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        callback.activity.showUpdateDialog(info);
    }
}
