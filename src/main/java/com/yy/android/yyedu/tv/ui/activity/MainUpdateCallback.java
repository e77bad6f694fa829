/*
 * Decides from the update check response whether to prompt the user. Only a response with code 0,
 * data, and a versionId above the installed version code counts. A forced update always prompts,
 * and an optional one prompts unless its version key matches the stored checked version. Prompts
 * go through runOnUiThread because the dialog is shown on the UI thread.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.android.volley.VolleyError;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.AppInfo;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.model.res.UpdateRes;
import com.yy.android.yyedu.tv.request.ResultCallback;
import com.yy.android.yyedu.tv.d.CheckedVersionStore;

class MainUpdateCallback implements ResultCallback<UpdateRes> {
	final MainActivity activity;
	
	MainUpdateCallback(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(UpdateRes result) {
        if(result != null && result.status != null && result.status.code == 0 && result.data != null) {
            Logger.info(this, result.status.toString());
            
            UpdateInfo info = result.data;
            // For example, installed code 10 with versionId 11 prompts, while versionId 10 does
            // not.
            if(AppInfo.getVersionCode(activity.getApplicationContext()) < info.versionId) {
                boolean forceUpdate = info.force == 1;
                if(forceUpdate) {
                    activity.runOnUiThread(new MainForceUpdateRunnable(this, info));
                } else {
                    String newVersion = activity.buildVersionKey(info.version, info.versionId);
                    String checkedVersion = CheckedVersionStore.getCheckedVersion();
                    if(!newVersion.equals(checkedVersion)) {
                        activity.runOnUiThread(new MainOptionalUpdateRunnable(this, info));
                    }
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
       // do nothing!
    }
}
