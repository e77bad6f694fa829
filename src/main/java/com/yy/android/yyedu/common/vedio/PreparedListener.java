/*
 * Flags the owning VideoPlayer as prepared, which lets start, pause, seek and position queries act
 * on the player, and passes the video size to the listener.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoPlayer player;

	PreparedListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();
		Log.d("player", "onPrepared : " + videoWidth + " / " + videoHeight);
		player.prepared = true;
		if(player.listener!=null){
			player.listener.onVideoSizeKnown(videoWidth, videoHeight);
		}
		
	}
}
