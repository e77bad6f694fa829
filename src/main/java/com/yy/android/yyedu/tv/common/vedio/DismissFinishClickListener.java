/*
 * Click handler for a dialog button that dismisses the dialog first and then finishes the playback
 * activity, so the dialog is closed before the activity goes.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

import com.yy.android.yyedu.tv.ui.widget.CommonDialog;

class DismissFinishClickListener implements View.OnClickListener {
	final VideoPlaybackActivity activity;
	final CommonDialog dialog;
	DismissFinishClickListener(VideoPlaybackActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
