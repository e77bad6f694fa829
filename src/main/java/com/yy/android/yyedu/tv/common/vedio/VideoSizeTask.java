/*
 * On the UI thread, stores the new video size on the view and fixes the surface buffer to the
 * view's stored size only when both dimensions are nonzero; a zero in either leaves the surface
 * size unchanged.
 */
package com.yy.android.yyedu.tv.common.vedio;

class VideoSizeTask implements Runnable {

    final PlayerListener listener;

    final int width, height;

    VideoSizeTask(PlayerListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        listener.activity.videoView.setVideoWidth(width);
        listener.activity.videoView.setVideoHeight(height);
        if (listener.activity.videoView.getVideoWidth() != 0
                && listener.activity.videoView.getVideoHeight() != 0) {
            listener.activity.videoView.getHolder().setFixedSize(
                    listener.activity.videoView.getVideoWidth(),
                    listener.activity.videoView.getVideoHeight());
        }
    }

}
