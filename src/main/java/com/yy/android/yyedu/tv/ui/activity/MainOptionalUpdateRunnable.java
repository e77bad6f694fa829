/*
 * Carries an optional update's info from the update callback to the UI thread, where the activity
 * shows it through the same showUpdateDialog used for forced updates.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.tv.model.UpdateInfo;

class MainOptionalUpdateRunnable implements Runnable {
	final MainUpdateCallback callback;
	final UpdateInfo info;
	
    MainOptionalUpdateRunnable(MainUpdateCallback callback, UpdateInfo info) {
      this.callback = callback;
      this.info = info;
    }

    @Override
    public void run() {
        callback.activity.showUpdateDialog(info);
    }
}
