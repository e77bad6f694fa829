/*
 * Receives the system config response and loads its logo URL into the activity's logo view.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.android.volley.VolleyError;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.ImageLoaderUtil;
import com.yy.android.yyedu.tv.model.res.SysConfigRes;
import com.yy.android.yyedu.tv.request.ResultCallback;

class MainSysConfigCallback implements ResultCallback<SysConfigRes> {
	final MainActivity activity;
	
	MainSysConfigCallback(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(SysConfigRes result) {
        // A null result or null data does nothing, and errors are ignored, so in those cases the
        // logo view keeps its current image.
        if(result != null) {
            Logger.debug(this, result.toString());

            if(result.data != null) {
            	// The application context is passed to the image loader rather than the activity.
            	ImageLoaderUtil.displayImageSimple(activity.getApplicationContext(), activity.logoView, result.data.logo);
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        // do nothing!
    }
}
