/*
 * Gson model; lessonList stays null when the JSON has no such list.
 */
package com.yy.android.yyedu.tv.model.classes;

import java.util.ArrayList;

/**
 * 班级及其课时
 */
public class ClassList {

	private ArrayList<Lesson> lessonList;

	public ArrayList<Lesson> getLessonList() {
		return lessonList;
	}
}
