/*
 * Receives the outcome of the update download dialog. On completion, the file at the given path
 * goes to ApkInstaller with the application context to be installed.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.ApkInstaller;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.ui.widget.UpdateDownloadDialog;

class MainUpdateDownloadListener implements UpdateDownloadDialog.OnUpdateDownloadListener {
	final MainActivity activity;
	
	MainUpdateDownloadListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public void onComplete(UpdateDownloadDialog dialog, String path) {
        ApkInstaller.install(activity.getApplicationContext(), path);
    }

    @Override
    public void onFail(UpdateDownloadDialog dialog, UpdateInfo updateInfo) {
        // Failure is only logged. updateInfo must not be null here, since toString is called on
        // it.
        Logger.error(this, "Download apk fail. %s", updateInfo.toString());
    }
}
