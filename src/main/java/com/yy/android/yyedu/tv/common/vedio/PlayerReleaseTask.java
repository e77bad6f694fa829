package com.yy.android.yyedu.tv.common.vedio;

class PlayerReleaseTask implements Runnable {
	final PlayerListener player;
	PlayerReleaseTask(PlayerListener player) {
		this.player = player;
	}
	@Override
	public void run() {
		player.activity.playState = 5;
		player.activity.showLoading();
		// Resets the open-attempt counter so the next open counts from zero again.
		player.activity.openAttempts = 0;
	}
}
