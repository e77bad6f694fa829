/*
 * Runs on the UI thread after playback completes: sets the idle state, hides the logo and
 * controller, reattaches the surface, then starts ReleaseTask on a new thread.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.view.View;

class CompletionTask implements Runnable {

    final PlayerListener listener;

    CompletionTask(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.playState = listener.activity.stateIdle;
        listener.activity.logoImage.setVisibility(View.GONE);
        listener.activity.hideController();
        listener.activity.attachSurface();
        new Thread(new ReleaseTask(this)).start();
    }

}
