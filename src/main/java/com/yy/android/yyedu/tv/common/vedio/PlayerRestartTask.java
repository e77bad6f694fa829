package com.yy.android.yyedu.tv.common.vedio;

class PlayerRestartTask implements Runnable {
	final PlayerListener player;
	PlayerRestartTask(PlayerListener player) {
		this.player = player;
	}
	@Override
	public void run() {
		player.activity.hideLoading();
		player.activity.updatePlayButton();
		player.activity.showController();
	}
}
