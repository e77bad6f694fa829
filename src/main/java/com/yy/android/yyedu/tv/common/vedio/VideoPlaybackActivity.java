/*
 * Video playback screen driven by D-pad keys, Enter and touch: it opens a URL on a background
 * HandlerThread and shows a media controller with a seek bar on a 0 to 1000 scale. Playback
 * commands go to workHandler, a PlaybackHandler on the playback thread, while UI timers run on
 * uiHandler and delayed key seeks on seekHandler. Player events come back as broadcasts to
 * PlaybackReceiver, which forwards them to PlayerListener and its UI-thread tasks. The screen
 * keeps a remembered resume position, a play state and a running play-time total that onDestroy
 * reports in seconds. onCreate must create workHandler before anything posts to it, and onDestroy
 * clears both handlers and quits the thread.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yy.android.res.DrawableRes;
import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.vedio.CustomVideoView;
import com.yy.android.yyedu.common.vedio.VideoPlayer;
import com.yy.android.yyedu.common.vedio.VideoPlayerListener;
import com.yy.android.yyedu.tv.ui.activity.BaseFragmentActivity;
import com.yy.android.yyedu.tv.ui.widget.CommonDialog;
import com.yy.android.yyedu.tv.d.StatReporter;

import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

public class VideoPlaybackActivity extends BaseFragmentActivity {

    CustomVideoView videoView = null;
    /**
     * Released at the start of each openVideo and then reused for the new open.
     */
    VideoPlayer player = new VideoPlayer();

    private RelativeLayout mediaController = null;

    String logTag = VideoPlaybackActivity.class.getSimpleName();

    /**
     * The current drawing surface, or null; openVideo returns without opening while it is null,
     * and onCreate and onDestroy reset it.
     */
    SurfaceHolder surfaceHolder = null;

    /**
     * Keeps surfaceHolder in step with surface creation and destruction; size changes are ignored.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
        }
    };

    /**
     * Read from the launch intent; openVideo overwrites it with the URL it opens, and
     * PlaybackHandler message 1 reads it.
     */
    String url;
    private String title;
    long lessonId;
    long courseId;

    private View bottomBar = null;
    private View topBar = null;

    private SeekBar progressBar;
    private TextView totalTime;
    TextView currentTime;

    /**
     * formatter writes into timeBuilder, so formatTime must clear the builder before each use or
     * the results pile up.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;

    private ImageButton playPauseButton;
    private Button exitButton;

    private View loadingView;
    private TextView loadingPercent;
    /**
     * True while mediaController is shown; the 1 s progress refresh reposts itself only while this
     * holds.
     */
    boolean controllerVisible;

    private View.OnClickListener playPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
        }
    };

    private TextView titleView;
    private ImageButton continueButton = null;
    private HandlerThread playbackThread;
    private String courseName;
    /**
     * Duration in ms cached by PlayerListener.onVideoSizeKnown; seekTo scales bar progress by it.
     */
    long duration;
    /**
     * Start time in ms of the running timed play segment, or 0 when none runs.
     */
    private long playStartTime;
    /**
     * Sum in ms of closed play segments, reported in whole seconds by onDestroy.
     */
    private long totalPlayTime;
    ImageView logoImage;
    /**
     * Remembered resume position in ms; 0 means none, and getPosition prefers it over the player's
     * position when it is positive.
     */
    int position = 0;
    /**
     * Cleared in onStop; reopenVideo uses it to choose between LoadPlayPositionTask and a direct
     * open on the playback thread.
     */
    boolean started = true;
    /**
     * True between onPause and onResume; PreparedTask does not auto-start playback while it is
     * set.
     */
    boolean paused = false;
    boolean needsStart = false;
    boolean opening = false;
    /**
     * True while the loading view is shown; the stateOpening watchdog hides it only in that case.
     */
    boolean loading = false;
    boolean errorPending = false;

    private BroadcastReceiver playbackReceiver = new PlaybackReceiver(this);

    /**
     * Static, so it outlives this instance: once the continue button is pressed, later resumes
     * skip showing the controller and continue button.
     */
    public static boolean sFirstResume = false;

    /**
     * Values kept in playState; stateError and stateOpening below extend this set.
     */
    final int stateIdle = 1;
    final int statePrepared = 2;
    final int stateStarted = 3;
    final int statePaused = 4;
    int playState = stateIdle;

    /**
     * uiHandler's message codes. stateError (6) and stateOpening (7) are also play states:
     * PlayerListener.onError stores the one and openVideo the other in playState.
     */
    private final int msgHideController = 1;
    private final int msgRefreshProgress = 2;
    final int msgUpdateProgress = 3;
    final int stateError = 6;
    private final int stateOpening = 7;

    private int retryLimit = 10;
    private int retriesLeft = retryLimit;
    private Random random = new Random();
    /**
     * Reset to 0 by PlaybackReceiver when an open starts.
     */
    int openAttempts = 0;

    /**
     * Built in onCreate on the playback thread's looper, so it is null before onCreate.
     */
    PlaybackHandler workHandler = null;

    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the
     * activity, the main thread; all timed UI work runs here.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The controller auto-hide posted by showControllerTimeout.
                case msgHideController:
                    hideController();
                    break;

                case msgRefreshProgress:
                    // refresh the progress bar while the controller is shown
                    updateProgress();
                    if (controllerVisible) {
                        // Reposting every 1000 ms forms a refresh loop that ends once the
                        // controller is hidden.
                        sendEmptyMessageDelayed(msgRefreshProgress, 1000);
                    }
                    break;

                case stateError:
                    // delayed seek posted from the prepared callback
                    player.seekTo(msg.arg1);
                    break;

                case msgUpdateProgress:
                    updateProgress();
                    break;

                // Loading watchdog: showLoading posts this 20000 ms ahead and hideLoading cancels
                // it, so a loading view still up after 20 s is hidden.
                case stateOpening:
                    if (loading) {
                        hideLoading();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Builds the intent whose extras onCreate reads back under the same keys.
     */
    public static void launch(Context context, String url, long courseId, String courseName, long lessonId, String title) {
        Intent intent = new Intent(context, VideoPlaybackActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("courseName", courseName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The thread must be started before getLooper is called below, because PlaybackHandler is
        // built on its looper.
        playbackThread = new HandlerThread("playback thread");
        playbackThread.start();
        title = getIntent().getStringExtra("title");
        lessonId = getIntent().getLongExtra("lessonId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        courseName = getIntent().getStringExtra("courseName");
        super.onCreate(savedInstanceState);

        setContentView(Layouts.vedio_playback_activity);

        initVideoView();
        url = getIntent().getStringExtra("url");

        workHandler = new PlaybackHandler(this, playbackThread.getLooper());

        // PlaybackReceiver dispatches on these actions; openVideo itself sends the open_file ones.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("buffering_update_action");
        intentFilter.addAction("open_file_action");
        intentFilter.addAction("open_file_failed_action");
        intentFilter.addAction("prepared_action");
        intentFilter.addAction("open_file_success_action");
        intentFilter.addAction("play_action");
        intentFilter.addAction("pause_action");
        intentFilter.addAction("play_error_action");
        intentFilter.addAction("play_complete_action");
        intentFilter.addAction("video_size_change_action");
        intentFilter.addAction("pause_when_buffering");
        intentFilter.addAction("seek_complete_action");
        intentFilter.addAction("video_not support_action");
        registerReceiver(playbackReceiver, intentFilter);

        // Starts with the controller hidden; onResume may show it.
        hideController();

        surfaceHolder = null;

        workHandler.sendEmptyMessageDelayed(3, 300000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Keeps the screen on while in the foreground; onPause releases the lock.
        acquireWakeLock(this);

        if (!VideoPlaybackActivity.sFirstResume) {
            showController();
            showContinueButton();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // paused is set before the pause task starts, so a PreparedTask running meanwhile won't
        // auto-start playback.
        paused = true;
        releaseWakeLock();
        new Thread(new PausePlayerTask(this)).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here on reopenVideo opens through workHandler message 1 instead of
        // LoadPlayPositionTask.
        started = false;
        hideController();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        surfaceHolder = null;
        // Drops pending hide timers, the loading watchdog and playback-thread messages so none of
        // them act on the destroyed screen, then ends the playback thread.
        uiHandler.removeCallbacksAndMessages(null);
        workHandler.removeCallbacksAndMessages(null);
        playbackThread.quit();

        // Position is read on the UI thread and handed to SavePositionTask on a new thread.
        int position = player.getCurrentPosition();
        new Thread(new SavePositionTask(this, position)).start();
        unregisterReceiver(playbackReceiver);

        // Closes any running segment before reporting; the total is sent in whole seconds, so
        // 125400 ms reports 125.
        if (playStartTime != 0) {
            totalPlayTime = System.currentTimeMillis() - playStartTime + totalPlayTime;
        }
        StatReporter.reportPlay(courseId, courseName, lessonId, title, totalPlayTime / 1000l);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void initVideoView() {
        videoView = (CustomVideoView) findViewById(ViewIds.surface_view);
        mediaController = (RelativeLayout) findViewById(ViewIds.media_controller);
        videoView.getHolder().addCallback(new SurfaceCallback(this));
        videoView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.requestFocus();
        videoView.setBackgroundColor(0);
        logoImage = (ImageView) findViewById(ViewIds.logo_image);
        initControls();
    }

    private void initControls() {
        mediaController.setFocusable(true);
        mediaController.setFocusableInTouchMode(true);
        // FOCUS_AFTER_DESCENDANTS lets the child buttons take focus first, and the play/pause
        // button then claims it.
        mediaController.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mediaController.requestFocus();

        playPauseButton = (ImageButton) findViewById(ViewIds.play_pause_btn);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();// 设置默认聚焦为播放/暂停按钮
            playPauseButton.setOnClickListener(playPauseListener);
        }

        progressBar = (SeekBar) findViewById(ViewIds.mediacontroller_progress);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
            // Max 1000 sets the scale that updateProgress, seekTo and the D-pad step of 10 all
            // use.
            progressBar.setMax(1000);
        }

        totalTime = (TextView) findViewById(ViewIds.time);
        currentTime = (TextView) findViewById(ViewIds.time_current);
        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        loadingView = findViewById(ViewIds.video_loading_view);
        loadingPercent = (TextView) findViewById(ViewIds.loading_percent);
        exitButton = (Button) findViewById(ViewIds.btn_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(ViewIds.mv_filename);
        titleView.setText(getIntent().getStringExtra("title"));

        bottomBar = findViewById(ViewIds.control_bottom_bar);
        topBar = findViewById(ViewIds.control_top_bar);
        continueButton = (ImageButton) findViewById(ViewIds.play_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the static flag stops later resumes from showing the continue prompt
                // again.
                VideoPlaybackActivity.sFirstResume = true;
                togglePlayPause();
                showLoading();
            }
        });
        // Startup shows the video view and the loading view, which also arms the 20 s loading
        // watchdog.
        showVideo();
        showLoading();

    }

    /**
     * When needsStart is set, reopens at the remembered position and starts a timed segment.
     * Otherwise a pause closes the running segment and a resume starts a new one, and a pause/play
     * toggle is posted. For example, playing from 5000 to 65000 adds 60000 ms.
     */
    final void togglePlayPause() {
        if (needsStart) {
            // A positive remembered position wins over the player's, so the reopen resumes there.
            position = getPosition();
            reopenVideo();
            needsStart = false;
            playPauseButton.setImageResource(DrawableRes.btn_pause_vedio);
            playStartTime = System.currentTimeMillis();
        } else {
            if (playStartTime != 0) {
                totalPlayTime = System.currentTimeMillis() - playStartTime + totalPlayTime;
                playStartTime = 0;
            } else {
                playStartTime = System.currentTimeMillis();
            }
            // The actual toggle runs later on the playback thread and only once the player is
            // prepared; see pausePlayer.
            pausePlayer();
            showController();
        }
    }

    final void showVideo() {
        videoView.requestLayout();
        videoView.invalidate();
        videoView.setVisibility(View.VISIBLE);
        showVideoView();
        hideContinueButton();
        updateLayout();
    }

    final void showContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
        continueButton.requestFocus();
        hideLoading();
        showVideoView();
        updateLayout();
    }

    private void hideContinueButton() {
        continueButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Run after playback completes: gives the current surface back to the player and leaves the
     * continue button visible and focused.
     */
    final void attachSurface() {
        player.setDisplay(surfaceHolder);
        hideLoading();
        showVideoView();
        showContinueButton();
    }

    private void updateLayout() {

    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (fromuser) {
                seekTo(progress, fromuser);
            }
        }
    };

    final void showLoading() {
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        // Each call posts its own watchdog without removing earlier ones; hideLoading's
        // removeMessages clears them all.
        uiHandler.sendEmptyMessageDelayed(stateOpening, 20000);
    }

    final void hideLoading() {
        uiHandler.removeMessages(stateOpening);
        loading = false;
        loadingView.setVisibility(View.INVISIBLE);
    }

    final void showNetworkError() {
        // The resume position is saved first so that Retry's reopenVideo continues from there; no
        // dialog is shown once destroyed is set.
        position = getPosition();
        hideLoading();
        hideContinueButton();
        hideLoading();
        if (!destroyed) {
            final CommonDialog dialog = new CommonDialog(this);
            // Backing out of the dialog closes the screen, as the left button does.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("重试");
            dialog.setMessage("网络好像有些问题，请检查您的网络");
            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    VideoPlaybackActivity.this.finish();
                }
            });
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    reopenVideo();
                }
            });
            dialog.show();
        }
    }

    private void showVideoView() {
        videoView.setVisibility(View.VISIBLE);
    }

    private void toggleController() {
        if (isControllerVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    public void showController() {
        showControllerTimeout(5000);
    }

    /**
     * timeout is in ms. At 0 the controller is shown without scheduling a hide, and any hide
     * already scheduled stays in place. The refresh loop is removed before it is restarted, so
     * repeated calls don't stack loops.
     */
    void showControllerTimeout(int timeout) {
        if (!controllerVisible) {
            Log.w("buffering", "showMediaController setProgress ---");
            updateProgress();
            mediaController.setVisibility(View.VISIBLE);
            controllerVisible = true;
        }
        uiHandler.removeMessages(msgRefreshProgress);
        uiHandler.sendEmptyMessage(msgRefreshProgress);
        Message msg = uiHandler.obtainMessage(msgHideController);
        if (timeout != 0) {
            uiHandler.removeMessages(msgHideController);
            uiHandler.sendMessageDelayed(msg, timeout);
        }
    }

    private boolean isControllerVisible() {
        return controllerVisible;
    }

    final void hideController() {
        if (controllerVisible) {
            uiHandler.removeMessages(msgRefreshProgress);
            mediaController.setVisibility(View.INVISIBLE);
            controllerVisible = false;
        }
    }

    /**
     * Returns the remembered position if positive, else the player's current position floored at
     * 0; for example, position 0 with a player position of -1 gives 0.
     */
    final int getPosition() {
        int result = 0;
        if (position > 0) {
            result = position;
        } else {
            result = player.getCurrentPosition();
            if (result <= 0) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * True from a seek step until seekHandler applies the seek; meanwhile updateProgress leaves
     * the bar alone so it doesn't jump back.
     */
    boolean seeking = false;

    /**
     * Returns the player's position in ms, or 0 when skipped while seeking or paused for
     * buffering.
     */
    final int updateProgress() {
        if (!seeking && !player.isPausedForBuffering()) {
            int position = player.getCurrentPosition();
            int duration = player.getDuration();
            if (progressBar != null) {
                Log.d("buffering", "setProgress --------- " + player.isPausedForBuffering() + " / " + position + " / " + duration);
                if (duration > 0) {
                    // Long math avoids int overflow: a 2-hour position is 7200000 ms, and times
                    // 1000 that exceeds the int range. For example, 90000 of 360000 gives 250.
                    long pos = 1000l * position / duration;
                    progressBar.setProgress((int) pos);
                    int percent = player.getBufferPercent();
                    // Percent times 10 matches the 1000 scale, so 45 becomes 450.
                    progressBar.setSecondaryProgress(percent * 10);
                    if (totalTime != null) {
                        totalTime.setText(" / " + formatTime(duration));
                    }
                    if (currentTime != null) {
                        currentTime.setText(formatTime(position));
                    }
                } else {
                    progressBar.setProgress(0);
                    progressBar.setSecondaryProgress(0);
                    if (currentTime != null) {
                        currentTime.setText(formatTime(0));
                    }
                }
            }
            return position;
        }
        return 0;
    }

    /**
     * The continue button is shown exactly when the player isn't playing.
     */
    final void updatePlayButton() {
        if (playPauseButton != null) {
            if (player.isPlaying()) {
                playPauseButton.setImageResource(DrawableRes.btn_pause_vedio);
                hideContinueButton();
            } else {
                playPauseButton.setImageResource(DrawableRes.btn_play_vedio);
                showContinueButton();
            }
        }
    }

    private void pausePlayer() {
        // Does nothing until the player is prepared. Removing a pending message 4 first means two
        // presses made before the thread runs collapse into one toggle.
        if (player.isPrepared()) {
            workHandler.removeMessages(4);
            workHandler.sendEmptyMessage(4);
            updatePlayButton();
        }
    }

    /**
     * Splits ms into h:mm:ss, dropping the hour field when it is 0; for example, 3725000 gives
     * 1:02:05 and 65000 gives 01:05.
     */
    final String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        timeBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN acts: a tap on a visible bar keeps the controller up for another 5 s,
        // and any other tap toggles it. Every touch is consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInControls(event) && isControllerVisible()) {
                showController();
            } else {
                toggleController();
            }
        }
        return true;
    }

    private boolean isTouchInControls(MotionEvent event) {
        // A touch counts as on the controls when it is above the top bar's bottom edge or below
        // the bottom bar's top edge.
        return event.getY() < topBar.getBottom() || event.getY() > bottomBar.getTop();
    }

    final void showPlayError() {
        // Posted with runOnUiThread so callers on any thread can use it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    /**
     * Shows loading and the video view. While started holds it runs LoadPlayPositionTask on a new
     * thread; after onStop it instead replaces any queued open with one message 1 to the playback
     * thread.
     */
    final void reopenVideo() {
        showLoading();
        showVideo();
        if (started) {
            new Thread(new LoadPlayPositionTask(this)).start();
        } else {
            workHandler.removeMessages(1);
            workHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Called by PlaybackHandler for message 1 on the playback thread. Returns without change for
     * an empty url or while no surface exists.
     */
    void openVideo(String url) {
        if (TextUtils.isEmpty(url) || surfaceHolder == null) {
            return;
        }

        playState = stateOpening;
        this.url = url;
        player.release();
        // These broadcasts reach PlaybackReceiver, which shows loading when the open starts and
        // the network-error dialog on failure.
        sendBroadcast(new Intent("open_file_action"));
        player.setListener(playerListener);
        if (!player.open(url, surfaceHolder, this)) {
            sendBroadcast(new Intent("open_file_failed_action"));
            // Nothing opened: no seek, no start and no timed segment until a retry opens it.
            return;
        } else {
            sendBroadcast(new Intent("open_file_success_action"));
        }
        // Seeks to the remembered position before starting, so playback resumes there.
        if (position != 0) {
            player.seekTo(position);
        }
        player.start();
        // Starts a timed play segment that togglePlayPause or onDestroy later closes.
        playStartTime = System.currentTimeMillis();
    }

    /**
     * Handed to the player in openVideo; PlaybackReceiver also calls it directly.
     */
    VideoPlayerListener playerListener = new PlayerListener(this);
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Creates the lock once. It isn't reference-counted, so one release frees it however often it
     * was acquired, and the isHeld check skips needless acquires.
     */
    public void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "videoapp_screen_on");
            wakeLock.setReferenceCounted(false);
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Generation counter for D-pad seeks: each key press raises it, and a delayed apply runs only
     * if no press came after it.
     */
    Integer seekStepCount = 0;

    /**
     * Keeps the controller up for 3600000 ms, one hour, while the key is held; endSeek's
     * showController brings the timeout back to 5 s.
     */
    final void beginSeek() {
        seekStepCount++;
        showControllerTimeout(3600000);
    }

    long seekTarget = -1;

    /**
     * Clamps progress to 0 through max (1000) and converts it to ms: a duration of 600000 at
     * progress 250 gives 150000. Nothing is sent to the player here.
     */
    final void seekTo(int progress, boolean fromuser) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > progressBar.getMax()) {
            progress = progressBar.getMax();
        }
        // A user drag has already moved the bar, so only key seeks set it here.
        if (!fromuser) {
            progressBar.setProgress(progress);
        }
        seeking = true;
        seekTarget = duration * progress / 1000;
        Log.i(logTag, "onSeeking : " + progress + " / " + seekTarget + " / " + duration);
    }

    /**
     * Applies the seek 1000 ms after key release, tagged with the current press count; a press
     * with no repeats leaves seekTarget at -1, and nothing is posted.
     */
    final void endSeek() {
        showController();
        if (seekTarget >= 0) {
            Message msg = seekHandler.obtainMessage(2);
            msg.arg1 = seekStepCount;
            seekHandler.sendMessageDelayed(msg, 1000);
        }
    }

    private Handler seekHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The message is stale if another press came in meanwhile: for example, one
                    // tagged 1 while the count is 2 is ignored. A target at or past duration, such
                    // as progress 1000, isn't sent, but the seek state still resets.
                    if (seekStepCount == msg.arg1) {
                        if (seekTarget >= 0 && seekTarget < duration) {
                            player.seekTo((int) seekTarget);
                        }
                        seeking = false;
                        seekTarget = -1;
                        seekStepCount = 0;
                    }
                    break;
            }
        }
    };

    /**
     * True between presses; the first ACTION_DOWN of a press only begins the seek, and key repeats
     * move the bar.
     */
    private boolean keyFirstDown = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Center or Enter passes through on the retry button, toggles play when a player exists,
        // and otherwise reopens; the event is consumed in the last two cases.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            View view = getCurrentFocus();
            if (view.getId() == ViewIds.btn_retry) {
                return super.dispatchKeyEvent(event);
            }
            if (player.hasPlayer()) {
                togglePlayPause();
            } else {
                reopenVideo();
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyFirstDown) {
                    beginSeek();
                    keyFirstDown = false;
                } else {
                    // Each repeat moves 10 of 1000, which is 1% of the duration; for 600000 ms
                    // that is 6000 ms.
                    seekTo(progressBar.getProgress() + 10, false);
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                endSeek();
                keyFirstDown = true;
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyFirstDown) {
                    beginSeek();
                    keyFirstDown = false;
                } else {
                    seekTo(progressBar.getProgress() - 10, false);
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                endSeek();
                keyFirstDown = true;
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
