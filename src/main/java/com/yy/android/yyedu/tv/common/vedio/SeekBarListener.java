/*
 * Seek bar listener that begins a seek when touch starts, forwards only user-made progress changes
 * to the activity, and ends the seek when touch stops.
 */
package com.yy.android.yyedu.tv.common.vedio;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final VideoPlaybackActivity activity;
	/**
	 * Set by a user change; endSeek runs at touch stop only if at least one such change happened
	 * since the last stop.
	 */
	private boolean tracking;
	
	SeekBarListener(VideoPlaybackActivity activity) {
		this.activity = activity;
		tracking = false;
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.beginSeek();
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			tracking = true;
			activity.seekTo(progress, fromUser);
		}
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (tracking) {
			tracking = false;
			activity.endSeek();
		}
	}
}
