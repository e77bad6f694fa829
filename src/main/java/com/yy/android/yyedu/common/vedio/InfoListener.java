/*
 * Turns MediaPlayer info events into VideoPlayer buffering state, matching against the codes
 * VideoPlayer resolved when it opened.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class InfoListener implements MediaPlayer.OnInfoListener {
	final VideoPlayer player;

	InfoListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onInfo(MediaPlayer mplayer, int what, int extra) {
		Log.d("player", "onInfo : " + what + " / " + extra);
		
		if (what == player.bufferingEndCode) {
			player.resumePlayWhenBufferEnd();
			// Only the two buffering codes count as handled; any other info code returns false.
			return true;
		} else if (what == player.bufferingStartCode) {
			player.pauseWhenBuffering(100);
			return true;
		}
		return false;
	}
}
