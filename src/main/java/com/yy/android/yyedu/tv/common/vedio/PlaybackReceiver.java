/*
 * Turns broadcast actions, registered in the activity's onCreate, into activity flag changes and
 * PlayerListener callbacks. Missing extras fall back to 0 for sizes and percent, and to -1 for
 * error codes and bufferPercent. A receiver registered without a handler runs on the main thread,
 * and most listener callbacks then post their own UI tasks.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlaybackReceiver extends BroadcastReceiver {

    final VideoPlaybackActivity activity;

    PlaybackReceiver(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("buffering_update_action")) {
            activity.playerListener.onProgress(intent.getIntExtra("percent", 0));
        } else if (action.equals("open_file_action")) {
            // Loading is shown and openAttempts reset only while no open is marked in progress.
            if (!activity.opening) {
                activity.showLoading();
                activity.openAttempts = 0;
            }
        } else if (action.equals("open_file_failed_action")) {
            // A failed open shows the retry dialog; both failure and success clear the opening
            // flag.
            activity.showNetworkError();
            activity.opening = false;
        } else if (action.equals("open_file_success_action")) {
            activity.opening = false;
        } else if (action.equals("prepared_action")) {
            activity.playerListener.onVideoSizeKnown(intent.getIntExtra("width", 0),
                    intent.getIntExtra("height", 0));
        } else if (action.equals("play_action")) {
            activity.playerListener.onStart();
        } else if (action.equals("pause_action")) {
            activity.playerListener.onPause();
        } else if (action.equals("play_error_action")) {
            activity.playerListener.onError(intent.getIntExtra("what", -1),
                    intent.getIntExtra("extra", -1));
        } else if (action.equals("play_complete_action")) {
            activity.playerListener.onCompletion();
        } else if (action.equals("video_size_change_action")) {
            activity.playerListener.onVideoSizeChanged(intent.getIntExtra("width", 0),
                    intent.getIntExtra("height", 0));
        } else if (action.equals("pause_when_buffering")) {
            // A negative value means the extra was missing, so no callback is made; for example,
            // 40 calls onBuffering(40).
            int bufferPercent = intent.getIntExtra("bufferPercent", -1);
            if (bufferPercent >= 0) {
                activity.playerListener.onBuffering(bufferPercent);
            }
        } else if (action.equals("seek_complete_action")) {
            activity.playerListener.onSeekComplete();
        }
    }

}
