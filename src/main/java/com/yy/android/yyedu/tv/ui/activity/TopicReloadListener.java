/*
 * On reload, hides the topic content, shows the loading layout in its loading state, and then
 * restarts loader 1537 with the activity as callbacks so the data is fetched again.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;

import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

class TopicReloadListener implements LoadingLayout.OnLoadingLayoutListener {
	final TopicActivity activity; 
	
	TopicReloadListener(TopicActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        // INVISIBLE keeps the content's space, so the layout does not shift while loading.
        activity.contentView.setVisibility(View.INVISIBLE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setState(LoadingLayout.STATE_LOADING);
        activity.getSupportLoaderManager().restartLoader(1537, null, activity);
    }
}
