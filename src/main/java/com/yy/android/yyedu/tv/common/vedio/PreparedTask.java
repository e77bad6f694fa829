/*
 * Runs on the UI thread once the video size is known: marks the activity prepared, shows the logo,
 * hides loading, starts playback if the player has a pending start and the activity isn't paused,
 * then applies any pending seek. With a nonzero size it also fixes the surface size and shows the
 * controller. That uses the 5 s auto-hide when playback is started here, or no hide when playback
 * is stopped at a pending or nonzero position.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.os.Build;
import android.os.Message;
import android.view.View;

class PreparedTask implements Runnable {

    final PlayerListener listener;

    final int width, height;

    PreparedTask(PlayerListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        listener.activity.playState = listener.activity.statePrepared;
        listener.activity.logoImage.setVisibility(View.VISIBLE);
        listener.activity.hideLoading();
        // A zero width or height skips setFixedSize and every controller change.
        if (width != 0 && height != 0) {
            listener.activity.videoView.getHolder().setFixedSize(width, height);
            if (listener.activity.player.isPendingStart() && !listener.activity.paused) {
                listener.activity.player.start();
                listener.activity.showController();
            } else if (!listener.activity.player.isPlaying()
                    && (listener.activity.player.getPendingSeekPosition() != 0 || listener.activity.player
                    .getCurrentPosition() > 0)) {
                listener.activity.showControllerTimeout(0);
            }
            if (listener.activity.player.getPendingSeekPosition() != 0) {
                int position = listener.activity.player.getPendingSeekPosition();
                // On this one Build.DISPLAY value the seek goes to uiHandler as message 6, whose
                // stateError case calls seekTo, instead of seeking inline.
                if ("MIUI.2.4.13".equals(Build.DISPLAY)) {
                    Message msg = Message.obtain();
                    msg.what = 6;
                    msg.arg1 = position;
                    listener.activity.uiHandler.sendMessage(msg);
                } else {
                    listener.activity.player.seekTo(position);
                }
            }
        } else {
            if (listener.activity.player.isPendingStart() && !listener.activity.paused) {
                listener.activity.player.start();
            }
            if (listener.activity.player.getPendingSeekPosition() != 0) {

                int position = listener.activity.player.getPendingSeekPosition();
                if ("MIUI.2.4.13".equals(Build.DISPLAY)) {
                    Message msg = Message.obtain();
                    msg.what = 6;
                    msg.arg1 = position;
                    listener.activity.uiHandler.sendMessage(msg);
                } else {
                    listener.activity.player.seekTo(position);
                }
            }
        }
    }

}
