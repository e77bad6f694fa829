/*
 * Handles a button on the update dialog. A forced update exits the app. An optional one stores its
 * version key as checked, so MainUpdateCallback skips that version later, and closes the dialog.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.common.widget.ButtonClickListener;
import com.yy.android.yyedu.common.widget.CommonDialog2;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.d.CheckedVersionStore;

class MainOptionalUpdateDialogListener  implements ButtonClickListener {
    final MainActivity activity;
    final UpdateInfo info;

    MainOptionalUpdateDialogListener(MainActivity activity, UpdateInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onButtonClick(CommonDialog2 dialog, int which) {
        // The which argument is ignored.
        if(this.info.force == 1) {
            activity.exitApp();
        } else {
            CheckedVersionStore.setCheckedVersion(activity.buildVersionKey(this.info.version, this.info.versionId));
            dialog.dismiss();
        }
    }
}
