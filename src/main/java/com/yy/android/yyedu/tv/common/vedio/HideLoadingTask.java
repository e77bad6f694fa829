/*
 * Runnable that hides the logo image and the controller on the activity and then shows the network
 * error.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

class HideLoadingTask implements Runnable {
	final VideoPlaybackActivity activity;
	HideLoadingTask(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.logoImage.setVisibility(View.GONE);
		activity.hideController();
		activity.showNetworkError();
	}
}
