/*
 * Click handler that shows the video and, only when a start is pending, records the current
 * position, reopens the video and clears that pending flag.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {
	final VideoPlaybackActivity activity;
	ResumeClickListener(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showVideo();
		if (activity.needsStart) {
			activity.position = activity.getPosition();
			activity.reopenVideo();
			activity.needsStart = false;
		}
	}
}
