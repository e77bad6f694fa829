/*
 * Binds Lesson items to list rows showing a zero-padded index, the lesson name and the duration in
 * whole minutes. getView inflates a row only when no recycled view is passed in. It caches the
 * row's three TextViews in a LessonItemHolder stored as the view tag and reads that holder back
 * when a row is reused. Each call rewrites all three texts, so a reused row never shows a previous
 * lesson's values.
 */
package com.yy.android.yyedu.tv.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.tv.model.classes.Lesson;

/**
 * 课时节目列表适配器
 * 
 */
public class CourseDetailListAdapter extends
		AbstractBaseAdapter<Lesson> {

	public CourseDetailListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LessonItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(Layouts.adapter_item_layout_course_detail, null);
			holder = new LessonItemHolder(this);
			holder.indexView = (TextView) convertView.findViewById(ViewIds.index);
			holder.indexView.getPaint().setFakeBoldText(true);
			holder.lessonNameView = (TextView) convertView.findViewById(ViewIds.lesson_name);
			holder.durationView = (TextView) convertView.findViewById(ViewIds.lesson_duration);

			convertView.setTag(holder);
		} else {
			// A recycled row always carries the holder set when it was first inflated, so no
			// lookups are repeated.
			holder = (LessonItemHolder) convertView.getTag();
		}

		Lesson lesson = getItem(position);
		holder.lessonNameView.setText(lesson.getLessonName());
		// 显示序号数字
		holder.indexView.setText("");
		// The pad width is the digit count of getCount(), but at least 2. With 120 lessons the
		// width is 3 and position 4 shows 005; with 7 lessons the width is 2 and position 4 shows
		// 05.
		int unitLenAll = String.valueOf(getCount()).length() > 1 ? String.valueOf(getCount()).length() : 2;
		int unitLen = String.valueOf(position + 1).length();
		for (int i = 0; i < unitLenAll - unitLen; i++) {
			holder.indexView.append("0");
		}
		holder.indexView.append("" + (position + 1));

		// 视频时间
		long videoTime =0;
		// If getVideoTime throws, the duration stays 0 and the row shows "0 mins".
		try{
			videoTime = lesson.getVideoTime();
		}catch(Exception e){
		}
		// Long division drops remainders before rounding, so 119999 ms becomes 1 minute.
		int minutes = Math.round(videoTime / 1000 / 60) ;
		holder.durationView.setText(minutes + " mins");

		return convertView;
	}
}
