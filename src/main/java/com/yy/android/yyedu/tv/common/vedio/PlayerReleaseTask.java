/*
 * Runnable that sets playState to 5, shows loading and resets the activity's open-attempt counter
 * to zero.
 */
package com.yy.android.yyedu.tv.common.vedio;

class PlayerReleaseTask implements Runnable {
	final PlayerListener listener;
	PlayerReleaseTask(PlayerListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.playState = 5;
		listener.activity.showLoading();
		listener.activity.openAttempts = 0;
	}
}
