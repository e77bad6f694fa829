/*
 * Dialog cancel callback that finishes the playback activity whenever the dialog it is attached to
 * is cancelled.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final VideoPlaybackActivity activity;
	CancelListener(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
