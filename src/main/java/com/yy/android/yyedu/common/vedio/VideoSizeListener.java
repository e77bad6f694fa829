/*
 * Forwards video size changes to the VideoPlayer listener. It reads the size back from the
 * MediaPlayer rather than using the callback arguments, and swallows any exception on that path.
 */
package com.yy.android.yyedu.common.vedio;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoPlayer player;

	VideoSizeListener(VideoPlayer player) {
		this.player = player;
	}


	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		try
		{
			if (player.listener != null) {
				player.listener.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight());
			}
		}catch(Exception e)
		{
			
		}
	}
}
