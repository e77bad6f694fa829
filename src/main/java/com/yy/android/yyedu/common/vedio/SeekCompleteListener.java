/*
 * Forwards MediaPlayer's seek-complete event to the VideoPlayer listener, if one is set; it
 * changes no player state.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final VideoPlayer player;
		
	SeekCompleteListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.d("player", "onSeekComplete : " + mp.isPlaying());
		if (player.listener != null) {
			player.listener.onSeekComplete();
		}
	}

}
