/*
 * Runs on a worker thread: releases the player, then posts ProgressUpdateTask to the UI thread to
 * refresh progress afterwards.
 */
package com.yy.android.yyedu.tv.common.vedio;

class ReleaseTask implements Runnable {

    final CompletionTask completionTask;

    ReleaseTask(CompletionTask completionTask) {
        this.completionTask = completionTask;
    }

    @Override
    public void run() {
        completionTask.listener.activity.player.release();
        completionTask.listener.activity.runOnUiThread(new ProgressUpdateTask(this));
    }

}
