/*
 * Starts loading the course detail again when the user asks the loading layout to reload after an
 * error.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

class CourseDetailReloadListener implements LoadingLayout.OnLoadingLayoutListener{
	final CourseDetailActivity activity;
	
	CourseDetailReloadListener(CourseDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        activity.startLoading();
    }
}
