package com.yy.android.yyedu.tv.common.vedio;

class PlayerPauseTask implements Runnable {
	final PlayerListener player;
	PlayerPauseTask(PlayerListener player) {
		this.player = player;
	}
	@Override
	public void run() {
		// The state is written before updatePlayButton runs, so anything reading playState there
		// sees 4.
		player.activity.playState = 4;
		player.activity.hideLoading();
		player.activity.updatePlayButton();
	}
}
