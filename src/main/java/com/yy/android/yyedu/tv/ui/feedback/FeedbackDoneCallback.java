/*
 * Receives the feedback submission result and posts a toast to the fragment's activity on the UI
 * thread, whether or not submission succeeded.
 */
package com.yy.android.yyedu.tv.ui.feedback;

import com.yy.android.yyedu.common.feedback.FeedbackCallback;

class FeedbackDoneCallback implements FeedbackCallback {
	final FeedbackFragment fragment;

	FeedbackDoneCallback(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(boolean isSuccess) {
		fragment.getActivity().runOnUiThread(new ShowToastRunnable(this));
	}

}
