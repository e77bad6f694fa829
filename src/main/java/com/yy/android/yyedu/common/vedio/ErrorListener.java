/*
 * Records a playback error on the owning VideoPlayer and forwards the codes. From then on start
 * only marks a pending start, and duration and position read 0.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {
	final VideoPlayer player;

	ErrorListener(VideoPlayer player) {
		this.player = player;
	}


	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.error = true;
		if (player.listener != null) {
			player.listener.onError(what, extra);
		}
		Log.d("player", "onError end");
		// Returning true tells MediaPlayer the error was handled, so it does not also call the
		// completion listener.
		return true;
	}
}
