/*
 * Gson model of one lesson: id, name, a resource URL, its streams by format and its length.
 */
package com.yy.android.yyedu.tv.model.classes;

import java.util.ArrayList;

/**
 * 课时
 */
public class Lesson {

	private long lessonId;
	private String lessonName;
	private String resUrl;
	private ArrayList<ResDpiUrls> resDpiUrls;
	/** In milliseconds. */
	private long videoTime;

	public long getLessonId() {
		return lessonId;
	}

	public String getLessonName() {
		return lessonName;
	}

	public String getResUrl() {
		return resUrl;
	}

	public ArrayList<ResDpiUrls> getResDpiUrls() {
		return resDpiUrls;
	}

	/**
	 * Example: 90000 is a minute and a half.
	 */
	public long getVideoTime() {
		return videoTime;
	}
}
