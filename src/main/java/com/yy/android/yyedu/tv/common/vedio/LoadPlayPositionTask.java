/*
 * Runnable that reads the saved play record for the activity's course and lesson, adopts its
 * position only when a record exists and the position is above 0, then signals the work handler
 * with message 1.
 */
package com.yy.android.yyedu.tv.common.vedio;

import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.db.PlayRecord;
import com.yy.android.yyedu.tv.db.PlayRecordDao;

class LoadPlayPositionTask implements Runnable {
	final VideoPlaybackActivity activity;
	LoadPlayPositionTask(VideoPlaybackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		PlayRecord r = PlayRecordDao.query(activity.courseId, activity.lessonId);
		Logger.debug(this, "Play Position: %s", r);
		if (r != null && r.position > 0L) activity.position = (int) r.position;
		// Removing first leaves a single message 1 pending after the send.
		activity.workHandler.removeMessages(1);
		activity.workHandler.sendEmptyMessage(1);
	}
}
