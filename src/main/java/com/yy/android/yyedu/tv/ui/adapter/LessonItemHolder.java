/*
 * Caches the three TextViews of one lesson row so a recycled row skips findViewById, and keeps the
 * adapter that created it.
 */
package com.yy.android.yyedu.tv.ui.adapter;

import android.widget.TextView;

/**
 * 
 * 课时列表项的视图缓存
 * 
 */
class LessonItemHolder {
	public TextView indexView;
	public TextView lessonNameView;
	public TextView durationView;
	final CourseDetailListAdapter adapter;
	
	LessonItemHolder(CourseDetailListAdapter adapter) {
		this.adapter = adapter;
	}
}
