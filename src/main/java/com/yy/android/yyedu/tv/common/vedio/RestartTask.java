/*
 * Calls reopenVideo on the UI thread; PlaybackHandler posts it for a seek that arrives with no
 * player.
 */
package com.yy.android.yyedu.tv.common.vedio;

class RestartTask implements Runnable {

    final PlaybackHandler handler;

    RestartTask(PlaybackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.reopenVideo();
    }

}
