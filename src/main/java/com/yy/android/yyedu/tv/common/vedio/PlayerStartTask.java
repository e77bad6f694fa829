package com.yy.android.yyedu.tv.common.vedio;

/**
 * Runnable that puts the activity into the started UI and ends with playState 3.
 */
class PlayerStartTask implements Runnable {
	final PlayerListener player;
	PlayerStartTask(PlayerListener player) {
		this.player = player;
	}
	@Override
	public void run() {
		// The video is shown and loading hidden before playState changes to 3.
		player.activity.showVideo();
		player.activity.hideLoading();
		player.activity.updatePlayButton();
		player.activity.playState = 3;
	}
}
