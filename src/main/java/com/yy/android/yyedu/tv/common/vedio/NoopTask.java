/*
 * Does nothing when run; PlayerListener.onProgress posts it to the UI thread.
 */
package com.yy.android.yyedu.tv.common.vedio;

class NoopTask implements Runnable {

    final PlayerListener listener;

    NoopTask(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }

}
