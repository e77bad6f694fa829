/*
 * Posted to the UI thread when a topic load fails or returns no items; it switches the loading
 * layout to its network-error state and hides the content.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;
import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

class TopicErrorTask implements Runnable {

	final TopicActivity activity;

	TopicErrorTask(TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingLayout.setState(LoadingLayout.STATE_NETWORK_ERROR);
		activity.contentView.setVisibility(View.INVISIBLE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}
}
