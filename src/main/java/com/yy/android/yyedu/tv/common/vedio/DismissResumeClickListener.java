/*
 * Click handler that dismisses the dialog, copies the activity's current playback position into
 * its position field and then reopens the video; the position is stored before reopenVideo is
 * called.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

import com.yy.android.yyedu.tv.ui.widget.CommonDialog;

class DismissResumeClickListener implements View.OnClickListener {
	final VideoPlaybackActivity activity;
	final CommonDialog dialog;
	DismissResumeClickListener(VideoPlaybackActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.position = activity.getPosition();
		activity.reopenVideo();
	}
}
