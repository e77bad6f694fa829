/*
 * Handler built on the creating thread's looper that dispatches playback messages: 1 hides the
 * controller, 2 refreshes progress and reschedules itself, 3 shows the network error, 6 seeks to
 * arg1, and 7 shows the error only when one is pending.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler2 extends Handler {
	final VideoPlaybackActivity activity;
	PlaybackHandler2(VideoPlaybackActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hideController();
			break;

		case 2:
			int pos = activity.updateProgress();
			if (!activity.seeking && activity.controllerVisible) {
				msg = obtainMessage(2);
				// The delay lands the next tick on the next multiple of 1000: pos 2350 gives 1000
				// - 350 = 650, so the tick comes at 3000. Ticks stop once a seek starts or the
				// controller hides.
				sendMessageDelayed(msg, 1000 - (pos % 1000));
			}
			break;

		case 3:
			activity.showNetworkError();
			break;

		case 6:
			activity.player.seekTo(msg.arg1);
			break;

		case 7:
			if (activity.errorPending) {
				activity.showNetworkError();
			}
			break;
		}
	}
}
