package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.common.widget.ButtonClickListener;
import com.yy.android.yyedu.common.widget.CommonDialog2;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.ui.widget.UpdateDownloadDialog;

class MainForceUpdateDialogListener implements ButtonClickListener {
    /**
     * The button opens a download dialog for this update. Completion and failure go to the
     * activity's downloadListener.
     */
    final MainActivity activity;
    final UpdateInfo info;
    
    MainForceUpdateDialogListener(MainActivity mainactivity, UpdateInfo mainupdateinfo) {
    	activity = mainactivity;
    	info = mainupdateinfo;
    }

    @Override
    public void onButtonClick(CommonDialog2 commondialog, int flags) {
        // flags is ignored; every press creates and shows a new download dialog.
        UpdateDownloadDialog updatedownloaddialog = new UpdateDownloadDialog(activity, this.info);
        updatedownloaddialog.setOnUpdateDownloadListener(activity.downloadListener);
        updatedownloaddialog.show();
    }
}
