/*
 * Handles playback commands on the activity's background playback thread, whose looper it is built
 * with. Message 1 opens the activity's url, or, with no url, only asks uiHandler to refresh
 * progress. Message 2 seeks to arg1 ms; with no player yet, it stores arg1 as the resume position
 * and reopens on the UI thread. Message 4 toggles between pause and start.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

class PlaybackHandler extends Handler {

    final VideoPlaybackActivity activity;

    public PlaybackHandler(VideoPlaybackActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String url = null;
                if (!TextUtils.isEmpty(activity.url)) {
                    url = activity.url;
                }
                Log.d(activity.logTag, "url : " + url);
                if (TextUtils.isEmpty(url)) {
                    // With no url, uiHandler only refreshes the progress bar.
                    activity.uiHandler.sendEmptyMessage(activity.msgUpdateProgress);
                } else {
                    activity.openVideo(url);
                }
                break;

            case 2:
                if (activity.player.hasPlayer()) {
                    activity.player.seekTo(msg.arg1);
                } else {
                    // Stored before RestartTask runs, so the reopen resumes at this position.
                    activity.position = msg.arg1;
                    activity.runOnUiThread(new RestartTask(this));
                }
                break;

            case 4:
                if (activity.player.isPlaying()) {
                    activity.player.pause();
                } else {
                    activity.player.start();
                }
                break;
        }
    }

}
