/*
 * Surface callback that ties the activity's display to the surface's lifetime: creation stores the
 * holder, clears paused and either reopens the video or attaches the display and shows the
 * continue button; destruction clears the holder, marks paused and releases the display.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
	final VideoPlaybackActivity activity;
	SurfaceCallback(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		activity.surfaceHolder = holder;
		VideoPlaybackActivity.sFirstResume = false;
		activity.paused = false;
		// A started activity reopens playback at once; otherwise needsStart leaves the reopen to
		// the continue click.
		if (activity.started) {
			activity.reopenVideo();
			activity.started = false;
		} else {
			activity.needsStart = true;
			activity.player.setDisplay(activity.surfaceHolder);
			activity.showController();
			activity.showContinueButton();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.surfaceHolder = null;
		VideoPlaybackActivity.sFirstResume = true;
		activity.paused = true;
		activity.player.releaseDisplay();
	}
}
