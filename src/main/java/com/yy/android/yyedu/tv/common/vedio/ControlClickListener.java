/*
 * Click handler that forwards every click on its view to the activity's play/pause toggle.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
	final VideoPlaybackActivity activity;
	ControlClickListener(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.togglePlayPause();
	}
}
