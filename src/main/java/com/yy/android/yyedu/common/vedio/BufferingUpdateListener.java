/*
 * Copies MediaPlayer's buffering percentage into the owning VideoPlayer, where getBufferPercent
 * and the seek check read it.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoPlayer player;

	BufferingUpdateListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		player.bufferPercent = percent;
	}

}
