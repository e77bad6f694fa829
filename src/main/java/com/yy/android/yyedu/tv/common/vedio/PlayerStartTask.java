package com.yy.android.yyedu.tv.common.vedio;

/**
 * Runnable that puts the activity into the started UI and ends with playState stateStarted.
 */
class PlayerStartTask implements Runnable {
	final PlayerListener listener;
	PlayerStartTask(PlayerListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// The video is shown and loading hidden before playState changes to stateStarted.
		listener.activity.showVideo();
		listener.activity.hideLoading();
		listener.activity.updatePlayButton();
		listener.activity.playState = listener.activity.stateStarted;
	}
}
