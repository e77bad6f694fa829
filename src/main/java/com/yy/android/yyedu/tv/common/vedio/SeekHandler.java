/*
 * Handler that completes a seek once its steps settle: when a message carries the activity's
 * latest step count, it posts message 2 with the seek target to the work handler, shows the target
 * time and clears the seek state.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.os.Handler;
import android.os.Message;

class SeekHandler extends Handler {
	final VideoPlaybackActivity activity;
	SeekHandler(VideoPlaybackActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// Messages from older steps fail this check and are dropped, so only the last step's
			// target is applied.
			if (msg.arg1 == activity.seekStepCount) {
				activity.workHandler.removeMessages(2);
				msg = Message.obtain();
				msg.what = 2;
				msg.arg1 = (int) activity.seekTarget;
				activity.workHandler.sendMessage(msg);
				if (activity.currentTime != null)
					activity.currentTime.setText(activity.formatTime((int) activity.seekTarget));

				activity.seeking = false;
				// Clearing seeking lets the progress tick reschedule again; -1 marks that no
				// target is pending.
				activity.seekTarget = -1L;
			}
			break;
		}
	}
}
