/*
 * Marks the owning VideoPlayer as completed and forwards the event. The flag makes start and pause
 * do nothing until a seek clears it.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoPlayer player;

	CompletionListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("player", "onCompletion : ");
		player.completed = true;
		if (player.listener != null) {

			player.listener.onCompletion();
		}

	}
}
