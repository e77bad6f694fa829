/*
 * Runnable that hides loading, refreshes the play button and shows the controller, in that order.
 */
package com.yy.android.yyedu.tv.common.vedio;

class PlayerRestartTask implements Runnable {
	final PlayerListener listener;
	PlayerRestartTask(PlayerListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.hideLoading();
		listener.activity.updatePlayButton();
		listener.activity.showController();
	}
}
