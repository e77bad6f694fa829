/*
 * Runnable that stops the player and then stores the position captured at construction for the
 * activity's course and lesson, so later position changes do not affect what is saved.
 */
package com.yy.android.yyedu.tv.common.vedio;

import com.yy.android.yyedu.tv.db.PlayRecordDao;

class SavePositionTask implements Runnable {
	final VideoPlaybackActivity activity;
	final int position;
	SavePositionTask(VideoPlaybackActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void run() {
		activity.player.stop();
		PlayRecordDao.savePlayPosition(activity.courseId, activity.lessonId, position);
	}
}
