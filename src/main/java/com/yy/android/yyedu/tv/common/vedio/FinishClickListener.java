/*
 * Click handler that finishes the playback activity on any click of the view it is set on.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final VideoPlaybackActivity activity;
	FinishClickListener(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
