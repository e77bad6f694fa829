/*
 * Pauses the activity's player; onPause runs it on a new thread, not the UI thread.
 */
package com.yy.android.yyedu.tv.common.vedio;

class PausePlayerTask implements Runnable {

    final VideoPlaybackActivity activity;

    PausePlayerTask(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.player.pause();
    }

}
