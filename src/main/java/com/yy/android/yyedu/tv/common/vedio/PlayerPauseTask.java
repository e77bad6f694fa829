package com.yy.android.yyedu.tv.common.vedio;

class PlayerPauseTask implements Runnable {
	final PlayerListener listener;
	PlayerPauseTask(PlayerListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// The state is written before updatePlayButton runs, so anything reading playState there
		// sees statePaused.
		listener.activity.playState = listener.activity.statePaused;
		listener.activity.hideLoading();
		listener.activity.updatePlayButton();
	}
}
