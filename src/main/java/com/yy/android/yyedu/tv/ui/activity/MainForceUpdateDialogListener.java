/*
 * Answers a press on the forced update dialog by starting the download in a new dialog. The
 * activity's download listener receives the result and installs the package or logs the failure.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.common.widget.ButtonClickListener;
import com.yy.android.yyedu.common.widget.CommonDialog2;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.ui.widget.UpdateDownloadDialog;

class MainForceUpdateDialogListener implements ButtonClickListener {
    final MainActivity activity;
    final UpdateInfo info;
    
    MainForceUpdateDialogListener(MainActivity activity, UpdateInfo info) {
    	this.activity = activity;
    	this.info = info;
    }

    @Override
    public void onButtonClick(CommonDialog2 dialog, int which) {
        // which is ignored; every press creates and shows a new download dialog.
        UpdateDownloadDialog downloadDialog = new UpdateDownloadDialog(activity, this.info);
        // The listener is set before show, so no result can arrive before a listener is attached.
        downloadDialog.setOnUpdateDownloadListener(activity.downloadListener);
        downloadDialog.show();
    }
}
