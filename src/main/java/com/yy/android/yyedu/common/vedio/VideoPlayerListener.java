/*
 * Callbacks that VideoPlayer and its MediaPlayer listener classes raise for playback state, video
 * size, buffering, seeking and errors.
 */
package com.yy.android.yyedu.common.vedio;

public interface VideoPlayerListener {
	boolean onError(int errorCode, int extra);

	void onVideoSizeKnown(int width, int height);

	void onVideoSizeChanged(int width, int height);

	void onCompletion();

	void onPrepared();
	
	void onSeekComplete();

	void onProgress(int progress);

	void onBuffering(int percent);

	void onStart();
	
	void onPause();
}
