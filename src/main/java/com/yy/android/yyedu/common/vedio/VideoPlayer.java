/*
 * Wraps one MediaPlayer at a time and tracks its state in flags that the package's listener
 * classes write directly: prepared, completed, error and bufferPercent. openUri creates a fresh
 * player, resets every flag, resolves the buffering info codes, attaches the listeners and starts
 * preparation. start, pause and seekTo act only once prepared is set; before that they record a
 * pending start or seek position. Most commands synchronize on one lock so opening, releasing and
 * playback calls do not interleave. stop releases the player, so openUri must run again before
 * playing.
 */
package com.yy.android.yyedu.common.vedio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

public class VideoPlayer {
	private MediaPlayer mediaPlayer = null;
	protected VideoPlayerListener listener;
	boolean prepared;
	private int duration;
	int bufferPercent;
	private boolean pendingStart = false;
	private int pendingSeekPosition = 0;
	private Class<?> mediaInfoClass = null;
	/**
	 * Fallback info codes for buffering; openUri overwrites them from MediaPlayer's constants when
	 * reflection can read them.
	 */
	int bufferingEndCode = 702;
	int bufferingStartCode = 701;
	/**
	 * An empty array used only as the monitor for the synchronized blocks.
	 */
	private byte[] lock = new byte[] {};
	boolean completed = false;
	boolean error = false;
	private Context context = null;

	/**
	 * pausedByUser keeps a buffering end from reporting a restart after an explicit pause.
	 */
	private boolean pausedByUser = false;
	private boolean pausedForBuffering = false;

	public boolean hasPlayer() {
		return (mediaPlayer != null);
	}

	/**
	 * Resets every flag for the new instance; duration -1 marks it as not yet read.
	 */
	private void createPlayer() {
		mediaPlayer = new MediaPlayer();
		prepared = false;
		duration = -1;
		bufferPercent = 0;
		pausedByUser = false;
		error = false;
		pausedForBuffering = false;
		pendingStart = false;
		completed = false;
		pendingSeekPosition = 0;
	}

	private void attachListeners() {
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnInfoListener(infoListener);
		mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnErrorListener(errorListener);
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
	}

	MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
	MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(
			this);
	private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(
			this);
	private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(
			this);
	private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(
			this);

	public boolean open(String uri, SurfaceHolder holder, Context context) {
		return openUri(Uri.parse(uri), holder, context);
	}

	/**
	 * Returns false if any step throws; the exception is only logged.
	 */
	public boolean openUri(Uri uri, SurfaceHolder holder, Context context) {
		synchronized (lock) {
			try {
				this.context = context;
				createPlayer();

				try {
					mediaInfoClass =  Class
							.forName("android.media.MediaPlayer");
					if(mediaInfoClass!=null){
						Field field = mediaInfoClass
								.getDeclaredField("MEDIA_INFO_BUFFERING_START");
						if (!field.isAccessible()) {
							field.setAccessible(true);
						}
						// The fields are static, so the MediaPlayer argument to getInt is ignored.
						bufferingStartCode = field.getInt(mediaPlayer);
						field = mediaInfoClass
								.getDeclaredField("MEDIA_INFO_BUFFERING_END");
						if (!field.isAccessible()) {
							field.setAccessible(true);
						}
						bufferingEndCode = field.getInt(mediaPlayer);
					}
				
				} catch (Exception e) {
					Log.d("player", "" + e.toString());
				}

				attachListeners();

				String path = uri.toString();
				mediaPlayer.setDisplay(holder);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setScreenOnWhilePlaying(true);

				// Only http URLs are prepared asynchronously. prepared becomes true later in
				// PreparedListener, so a start before then only sets pendingStart.
				if (path.startsWith("http://")) {
					mediaPlayer.setDataSource(context, uri);
					mediaPlayer.prepareAsync();
				} else {
					mediaPlayer.setDataSource(path);
					mediaPlayer.prepare();
				}
				// onPrepared fires once the source is set, which for http sources is before
				// preparation ends; onVideoSizeKnown comes from the actual prepared callback.
				if (listener != null)
					listener.onPrepared();
				Log.d("player", "open end");

			} catch (Exception e) {
				Log.d("player", "" + e.toString());
				return false;
			}
		}

		return true;
	}

	public void setDisplay(SurfaceHolder holder) {
		try {
			if (null != mediaPlayer) {
				mediaPlayer.setDisplay(holder);
			}
		} catch (Exception e) {
		}
	}

	private int calculatePercent(int amount, int count) {
		return (int) ((double) amount / count * 100);
	}

	public void release() {
		synchronized (lock) {
			if (mediaPlayer != null) {
				prepared = false;
				// Detaches the surface before releasing, and clears prepared so later calls skip
				// the released player.
				mediaPlayer.setDisplay(null);
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Stops playback for good and releases the player; open again to play.
	 */
	public void stop() {
		synchronized (lock) {
			if (mediaPlayer != null && prepared) {
				try {
					mediaPlayer.stop();
				} catch (Exception e) {
					Log.d("player", "" + e.toString());
				}
			}
			// release takes the same lock again, which Java monitors allow for the thread already
			// holding it.
			release();
		}
	}

	/**
	 * Detaches the surface, which is going away; the player itself stays.
	 */
	public void releaseDisplay() {
		setDisplay(null);
	}

	public void start() {
		synchronized (lock) {
			// After completion or an error, start only records pendingStart. A seek clears
			// completed; only a new openUri clears error.
			if (mediaPlayer == null || !prepared || completed || error) {
				pendingStart = true;
			} else {
				mediaPlayer.start();
				if (listener != null)
					listener.onStart();
				pausedByUser = false;
				pausedForBuffering = false;
				pendingStart = false;
			}
		}
		Log.d("player", "startVideo end");
	}

	public void pause() {

		synchronized (lock) {
			if (mediaPlayer != null && prepared && !completed && !error) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
				if (listener != null) {
					listener.onPause();
				}
				pausedByUser = true;
			}
			// Clearing pendingStart even when nothing was paused lets a pause cancel a deferred
			// start.
			pendingStart = false;
			Log.d("player", "pauseVideo end");
		}

	}

	public void seekTo(int ms) {
		synchronized (lock) {
			if (mediaPlayer == null || !prepared) {
				// Before preparation the position is only stored, readable through
				// getPendingSeekPosition.
				pendingSeekPosition = ms;
			} else {
				int newMs = ms;
				// Clamps to the duration: with a 60000 ms video, seekTo(90000) seeks to 60000.
				if (newMs > getDuration()) {
					newMs = getDuration();
				}
				mediaPlayer.seekTo(newMs);
				seekToBufferedIfNeeded();
				completed = false;
			}
		}
	}

	/**
	 * Reports buffering when the played share passes the buffered share. For example, 30% buffered
	 * at 50 s of a 100 s video gives 50%, so listeners get onBuffering(0).
	 */
	private void seekToBufferedIfNeeded() {
		if (bufferPercent > 0
				&& bufferPercent < getBufferedPosition()) {
			pauseWhenBuffering(0);
		}
	}

	private int getBufferedPosition() {
		return calculatePercent(getCurrentPosition(), getDuration());
	}

	public int getDuration() {
		// Also resets the cached duration to 0, so a call after preparation reads it afresh.
		if (mediaPlayer == null || !prepared || error) {
			return duration = 0;
		}

		// Only a positive value is reused; otherwise MediaPlayer is asked again next time.
		if (duration > 0) {
			return duration;
		}
		try {
			duration = mediaPlayer.getDuration();
		} catch (Exception e) {
		}
		return duration;
	}

	public int getCurrentPosition() {
		if (mediaPlayer != null && prepared && !error) {
			try {
				return mediaPlayer.getCurrentPosition();
			} catch (Exception e) {

			}
		}
		return 0;
	}

	public boolean isPausedForBuffering() {
		return pausedForBuffering;
	}

	public boolean isPlaying() {
		// Reads the field once so the null check and the call use the same instance even if
		// release runs meanwhile.
		MediaPlayer player = mediaPlayer;
		if (player != null && prepared) {
			try {
				return player.isPlaying();
			} catch (Exception e) {
			}
		}
		return false;
	}

	public int getBufferPercent() {
		if (mediaPlayer == null)
			return 0;
		else
			return bufferPercent;
	}

	public boolean isPrepared() {
		return prepared;
	}

	public boolean isPendingStart() {
		return pendingStart;
	}

	public int getPendingSeekPosition() {
		return pendingSeekPosition;
	}

	/**
	 * Only notifies listeners; MediaPlayer itself is not restarted here, and onStart is skipped
	 * when the user had paused.
	 */
	final void resumePlayWhenBufferEnd() {
		if (mediaPlayer != null && prepared) {
			Log.i("player", "resumePlayWhenBufferEnd isPauseByUser :"
					+ pausedByUser);
			if (!pausedByUser && listener != null) {
				listener.onStart();
			}
			pausedForBuffering = false;
			Log.i("player", "resumePlayWhenBufferEnd");
		}
	}

	/**
	 * Only notifies listeners and sets the flag; MediaPlayer keeps playing or paused as it was.
	 * buffer goes straight to onBuffering: InfoListener passes 100, the seek check 0.
	 */
	final void pauseWhenBuffering(int buffer) {
		if (mediaPlayer != null && prepared) {
			if (listener != null) {
				listener.onBuffering(buffer);
			}
			Log.d("player", "pauseWhenBuffering ");
			pausedForBuffering = true;
		}
	}

	public void setListener(VideoPlayerListener listener) {
		this.listener = listener;
	}
}
