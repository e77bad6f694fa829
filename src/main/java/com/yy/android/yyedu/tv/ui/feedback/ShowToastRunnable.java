/*
 * Shows a short toast saying feedback is complete, on the activity of the fragment held by the
 * callback.
 */
package com.yy.android.yyedu.tv.ui.feedback;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final FeedbackDoneCallback callback;

	ShowToastRunnable(FeedbackDoneCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Toast.makeText(callback.fragment.getActivity(), "反馈完成", Toast.LENGTH_SHORT).show();
	}
}
