/*
 * Displays one course's details and lesson list, loading data on a background looper. onCreate
 * takes the course id from an intent extra or, failing that, the rid query parameter of the launch
 * URI, then builds views and sends message 1 to a handler on the looper from getHandlerLooper.
 * savePlayRecord keeps one play record per course and lesson, and findLastPlayedIndex uses those
 * records to choose the starting lesson.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.db.PlayRecord;
import com.yy.android.yyedu.tv.db.PlayRecordDao;
import com.yy.android.yyedu.tv.model.classes.CourseDetail;
import com.yy.android.yyedu.tv.model.classes.Lesson;
import com.yy.android.yyedu.tv.ui.adapter.CourseDetailListAdapter;
import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

import java.util.ArrayList;

public class CourseDetailActivity extends BaseFragmentActivity {

	long courseId;
	ImageView playIconView = null;
	TextView durationView = null;
	Handler uiHandler = new CourseDetailHandler(this);

	/** 课程详情 */
	CourseDetailListAdapter adapter;
	ListView courseList;
	CourseDetail courseDetail;
	ImageView pictureView;
	TextView nameView;
	TextView teacherView;
	TextView timeView;
	TextView priceView;
	TextView introView;

	LoadingLayout loadingLayout;
	View contentLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_course_detail);

		// -1 marks a missing id, both as the extra's default and after the URI fallback.
		courseId = getIntent().getLongExtra("extra_course_id", -1);

		if (courseId == -1) {
			Uri uri = getIntent().getData();
			if (uri != null) { // 外部调用
				try {
					// A missing or non-numeric rid throws and is caught, leaving courseId at -1 so
					// the activity finishes just below.
					courseId = Long.valueOf(uri.getQueryParameter("rid")).longValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (courseId == -1) {
					finish();
					return;
				}
			}
		}
		((TextView) findViewById(ViewIds.title_text)).setText("课程详情");
		initViews();
		// The handler must exist before startLoading, which sends to it.
		handler = new CourseDetailLoadHandler(this, getHandlerLooper());
		startLoading();
	}

	private CourseDetailLoadHandler handler;

	final void startLoading() {
		loadingLayout.setState(LoadingLayout.STATE_LOADING);
		handler.sendEmptyMessage(1);
	}

	private void initViews() {
		contentLayout = findViewById(ViewIds.content_layout);
		// 头部
		pictureView = (ImageView) findViewById(ViewIds.course_picture);
		nameView = (TextView) findViewById(ViewIds.course_name);
		teacherView = (TextView) findViewById(ViewIds.teacher_name);
		timeView = (TextView) findViewById(ViewIds.course_time);
		priceView = (TextView) findViewById(ViewIds.course_price);

		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_layout);
		contentLayout.setVisibility(View.INVISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setLoadingLayoutListener(new CourseDetailReloadListener(this));

		// 课程简介
		introView = (TextView) findViewById(ViewIds.course_introduce);

		courseList = (ListView) findViewById(ViewIds.course_list);
		adapter = new CourseDetailListAdapter(this);
		courseList.setAdapter(adapter);

		courseList.setOnItemSelectedListener(new CourseLessonSelectListener(this));
		courseList.setOnItemClickListener(new CourseLessonClickListener(this));

	}

	/**
	 * Needs courseDetail already loaded, since its name and picture are copied in. An existing
	 * record for this course and lesson is refreshed rather than replaced, and its play time is
	 * set to now before create is called.
	 */
	final void savePlayRecord(Lesson lesson) {
		if (lesson == null) {
			return;
		}
		PlayRecord playRecord = PlayRecordDao.query(courseId, lesson.getLessonId());
		if (playRecord == null) {
			playRecord = new PlayRecord();
			playRecord.courseId = courseId;
			playRecord.lessonId = lesson.getLessonId();
		}
		playRecord.courseName = courseDetail.getCourseName();
		playRecord.pic = courseDetail.getPic();
		playRecord.playTime = System.currentTimeMillis();
		PlayRecordDao.create(playRecord);
	}

	/**
	 * Returns the index of the most recently played lesson in the first class's list, or 0 if
	 * there is no record or no match; if the record names the third of five lessons, it returns 2.
	 */
	final int findLastPlayedIndex() {
		PlayRecord playRecord = PlayRecordDao.queryLastPlayByCourseId(courseDetail.getCourseId());
		if (playRecord != null) {
			ArrayList<Lesson> lessonList = courseDetail.getClassesList().get(0).getLessonList();
			// A list of one lesson gives 0 anyway, so the search is skipped.
			if (lessonList != null && lessonList.size() > 1) {
				for (int i = 0; i < lessonList.size(); i++) {
					if (playRecord.lessonId == lessonList.get(i).getLessonId()) {
						return i;
					}
				}
			}
		}
		return 0;
	}
}
