package com.yy.android.yyedu.tv.ui.activity;

import com.android.volley.VolleyError;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.AppInfo;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.model.res.UpdateRes;
import com.yy.android.yyedu.tv.request.ResultCallback;
import com.yy.android.yyedu.tv.d.CheckedVersionStore;

class MainUpdateCallback implements ResultCallback<UpdateRes> {
	/**
	 * Decides from the update check response whether, and how, to prompt for an update.
	 */
	final MainActivity activity;
	
	MainUpdateCallback(MainActivity mainactivity) {
		activity = mainactivity;
	}

    @Override
    public void onSuccess(UpdateRes updateres) {
        // Acts only when status code is 0 and data is present. Any other response is dropped
        // silently.
        if(updateres != null && updateres.status != null && updateres.status.code == 0 && updateres.data != null) {
            Logger.info(this, updateres.status.toString());
            
            UpdateInfo updateinfo = updateres.data;
            // Prompts only when the installed code is lower, for example installed 15 with server
            // 16.
            if(AppInfo.getVersionCode(activity.getApplicationContext()) < updateinfo.versionId) {
                boolean forceUpdate = updateinfo.force == 1 ? true : false;
                if(forceUpdate) {
                    // runOnUiThread posts the dialog unless the caller is already on the UI
                    // thread.
                    activity.runOnUiThread(new MainForceUpdateRunnable(this, updateinfo));
                } else {
                    // Optional updates are skipped when this version key matches the one already
                    // stored as checked.
                    String newVersion = activity.buildVersionKey(updateinfo.version, updateinfo.versionId);
                    String checkedVersion = CheckedVersionStore.getCheckedVersion();
                    if(!newVersion.equals(checkedVersion)) {
                        activity.runOnUiThread(new MainOptionalUpdateRunnable(this, updateinfo));
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored, so the check is simply not retried.
     */
    @Override
    public void onError(VolleyError volleyerror) {
       // do nothing!
    }
}
