/*
 * Last step of the completion chain, run on the UI thread after ReleaseTask released the player:
 * refreshes the progress bar and time labels.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.util.Log;

class ProgressUpdateTask implements Runnable {

    final ReleaseTask releaseTask;

    ProgressUpdateTask(ReleaseTask releaseTask) {
        this.releaseTask = releaseTask;
    }

    @Override
    public void run() {
        Log.w("buffering", "onCompletion setProgress ---");
        releaseTask.completionTask.listener.activity.updateProgress();
    }

}
