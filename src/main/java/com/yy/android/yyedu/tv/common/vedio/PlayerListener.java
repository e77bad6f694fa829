/*
 * Receives player events, mostly as relayed by PlaybackReceiver, and turns most of them into a
 * Runnable posted with runOnUiThread so view changes happen on the UI thread. Only
 * onVideoSizeKnown and onError also change activity fields directly. onError shows the play error
 * and returns true, and onPrepared does nothing.
 */
package com.yy.android.yyedu.tv.common.vedio;

import com.yy.android.yyedu.common.vedio.VideoPlayerListener;

class PlayerListener implements VideoPlayerListener {

    final VideoPlaybackActivity activity;

    PlayerListener(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeKnown(int width, int height) {
        // Duration is cached before PreparedTask runs, because seekTo turns bar progress into
        // milliseconds with it; position is reset to 0.
        activity.duration = activity.player.getDuration();
        activity.position = 0;
        activity.runOnUiThread(new PreparedTask(this, width, height));
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(new PlayerStartTask(this));
    }

    @Override
    public void onPause() {
        activity.runOnUiThread(new PlayerPauseTask(this));
    }

    @Override
    public boolean onError(int what, int extra) {
        activity.playState = activity.stateError;
        activity.showPlayError();
        return true;
    }

    @Override
    public void onCompletion() {
        activity.runOnUiThread(new CompletionTask(this));
    }

    @Override
    public void onBuffering(int percent) {
        activity.runOnUiThread(new PlayerReleaseTask(this));
    }

    @Override
    public void onProgress(int percent) {
        activity.runOnUiThread(new NoopTask(this));
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        activity.runOnUiThread(new VideoSizeTask(this, width, height));
    }

    @Override
    public void onSeekComplete() {
        activity.runOnUiThread(new PlayerRestartTask(this));
    }

}
