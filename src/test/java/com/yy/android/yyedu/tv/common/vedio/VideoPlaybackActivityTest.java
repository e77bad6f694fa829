/*
 * Robolectric tests of VideoPlaybackActivity on a shadow MediaPlayer that knows one ten-minute
 * video. play() opens a lesson by intent, fakes the surface's creation and waits for playback;
 * tests then move time with the main looper's idleFor and read the player's position. They cover
 * resuming from and saving to the play record, OK, D-pad and seek-bar control, time formatting,
 * recovery after the surface is lost, and the retry dialog after a failed open.
 */
package com.yy.android.yyedu.tv.common.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.Stub;
import com.yy.android.yyedu.tv.db.PlayRecordDao;
import com.yy.android.yyedu.tv.ui.widget.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackActivityTest {

    /**
     * ShadowMediaPlayer plays only a registered data source; registerMedia registers this one.
     */
    private static final String URL = "http://127.0.0.1/video/3011.mp4";

    @Before
    public void registerMedia() throws Exception {
        // Started for the url property and touch mode; the video itself comes from the shadow
        // player.
        Stub.server();
        // The device's player: a ten-minute video at the lesson's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Tells the activity its surface is there, as a device does once the window is shown. */
    private static void createSurface(VideoPlaybackActivity activity) {
        // Robolectric's SurfaceView does not call its holder's callbacks itself, so each one
        // registered is told here.
        SurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(activity.videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Opens the lesson and creates its surface. */
    private static ActivityController<VideoPlaybackActivity> play() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlaybackActivity.class);
        intent.putExtra("url", URL);
        intent.putExtra("title", "环境搭建");
        // courseId 301 and lessonId 3011 key the play record the tests read and write through
        // PlayRecordDao.
        intent.putExtra("courseId", 301L);
        intent.putExtra("lessonId", 3011L);
        intent.putExtra("courseName", "Java 入门");
        ActivityController<VideoPlaybackActivity> controller = Robolectric.buildActivity(VideoPlaybackActivity.class, intent).setup();
        final VideoPlaybackActivity activity = controller.get();
        createSurface(activity);
        // isPlaying being true means open, prepare and start have run, whatever thread they ran
        // on.
        Stub.waitFor(() -> activity.player.isPlaying());
        return controller;
    }

    private static void key(VideoPlaybackActivity activity, int action, int code) {
        activity.dispatchKeyEvent(new KeyEvent(action, code));
    }

    @Test
    public void playbackOpensAtTheSavedPositionAndSavesWhereItStops() throws Exception {
        // A saved 30 s makes the activity seek there on opening.
        PlayRecordDao.savePlayPosition(301, 3011, 30000);
        ActivityController<VideoPlaybackActivity> controller = play();
        final VideoPlaybackActivity activity = controller.get();
        Stub.waitFor(() -> activity.player.getCurrentPosition() >= 30000);

        int opened = activity.player.getCurrentPosition();
        // Under 30.1 s, so it began at the saved spot rather than playing on from zero.
        assertTrue(opened < 30100);

        // Idling 5 s on the looper's clock plays exactly 5 s, e.g. 30000 to 35000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        final int stopped = activity.player.getCurrentPosition();
        assertEquals(opened + 5000, stopped);
        // The screen pauses the player on a new thread: the screen ends once it has paused.
        controller.pause();
        Stub.waitFor(() -> !activity.player.isPlaying());
        controller.stop().destroy();
        // The position is saved after destroy, so the test waits for the record to catch up to
        // stopped.
        Stub.waitFor(() -> PlayRecordDao.query(301, 3011).position >= stopped);
        // Waits until the work thread has ended, so no later write can change the record read
        // next.
        Stub.waitFor(() -> !activity.workHandler.getLooper().getThread().isAlive());
        final long saved = PlayRecordDao.query(301, 3011).position;
        assertTrue(saved < stopped + 100);

        // The device's player seeks on its own thread.
        final VideoPlaybackActivity again = play().get();
        Stub.waitFor(() -> again.player.getCurrentPosition() >= saved);
        assertTrue(again.player.getCurrentPosition() < saved + 100);
    }

    @Test
    public void okPausesAndResumesAndTheDpadAndADragSeekOnRelease() throws Exception {
        ActivityController<VideoPlaybackActivity> controller = play();
        final VideoPlaybackActivity activity = controller.get();
        // Robolectric's activity reports as focused only what a test tells it.
        shadowOf(activity).setCurrentFocus(activity.findViewById(ViewIds.play_pause_btn));

        // With focus on the play/pause button, the first centre press pauses and the second
        // resumes.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        Stub.waitFor(() -> !activity.player.isPlaying());
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        Stub.waitFor(() -> activity.player.isPlaying());

        assertTrue(activity.player.getCurrentPosition() < 1000);
        // Key downs alone do not seek; the assert after three of them shows the position
        // unchanged.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(activity.player.getCurrentPosition() < 1000);
        // The seek happens only after the release and the idled second.
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Two repeats of 10 in 1000 of ten minutes: 12 s on.
        Stub.waitFor(() -> activity.player.getCurrentPosition() >= 12000);
        assertTrue(activity.player.getCurrentPosition() < 14000);

        // A drag to the middle of the bar.
        SeekBar bar = (SeekBar) activity.findViewById(ViewIds.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // On the bar's 1000 scale, 500 is the middle, 300000 ms of the 600000 ms video; the seek
        // waits for onStopTrackingTouch.
        drag.onProgressChanged(bar, 500, true);
        drag.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Stub.waitFor(() -> activity.player.getCurrentPosition() >= 300000);
        assertTrue(activity.player.getCurrentPosition() < 302000);

        // The play time reported on exit counts the seconds played, before and after the pause.
        controller.pause().stop().destroy();
        String report = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HiidoSDK")) {
            // Keeps the last line with event=actPlay; each later match replaces the one before.
            report = item.msg.contains("event=actPlay") ? item.msg : report;
        }
        // The regex keeps the digits after the duration key; if it does not match, the whole line
        // stays and parseLong throws.
        long seconds = Long.parseLong(report.replaceAll(".*\"duration\":(\\d+).*", "$1"));
        // Under 60 s, so the 300 s skipped by the drag is not counted as played.
        assertTrue(seconds < 60);
    }

    @Test
    public void timesShowAsMinutesOrHours() throws Exception {
        VideoPlaybackActivity activity = play().get();
        // 125000 ms is 2 min 5 s, shown as 02:05; 3725000 ms is 1 h 2 min 5 s, where an unpadded
        // hour field is added.
        assertEquals("02:05", activity.formatTime(125000));
        assertEquals("1:02:05", activity.formatTime(3725000));
    }

    @Test
    public void afterTheSurfaceWentAwayTheContinueButtonReopensWhereItStopped() throws Exception {
        final VideoPlaybackActivity activity = play().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        final int stopped = activity.player.getCurrentPosition();
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(activity.videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // Each callback is told the surface is gone, as when the window hides.
            callback.surfaceDestroyed(holder);
        }
        createSurface(activity);
        View resume = activity.findViewById(ViewIds.play_continue);
        // After the new surface the continue button is visible, waiting to be pressed.
        assertEquals(View.VISIBLE, resume.getVisibility());

        resume.performClick();
        Stub.waitFor(() -> activity.player.isPlaying() && activity.player.getCurrentPosition() >= stopped);
        assertTrue(activity.player.getCurrentPosition() < stopped + 100);
    }

    @Test
    public void aFailedOpenShowsTheNetworkDialogWhoseRetryReopens() throws Exception {
        // Every open of this URL now throws, so the activity's open fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("no network"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlaybackActivity.class).putExtra("url", URL);
        final VideoPlaybackActivity activity = Robolectric.buildActivity(VideoPlaybackActivity.class, intent).setup().get();
        createSurface(activity);
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());

        // resetStaticState drops the exception and the media info alike, so registerMedia adds the
        // video back before the retry.
        ShadowMediaPlayer.resetStaticState();
        registerMedia();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.common_dialog_right_button).performClick();
        Stub.waitFor(() -> activity.player.isPlaying());
    }
}
