/*
 * Gson model of a course, read-only through getters: Gson fills the private fields directly, with
 * no setters or constructor needed.
 */
package com.yy.android.yyedu.tv.model.classes;

import java.util.ArrayList;

/**
 * 课程详情
 */
public class CourseDetail {

	private long courseId;
	private String courseName;
	private String teacherList;
	private String intro;
	private String pic;
	private int price;
	/**
	 * Stays null when the JSON lacks it, so check before iterating.
	 */
	private ArrayList<ClassList> classesList;

	public long getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	/** The teachers' names as one text. */
	public String getTeacherList() {
		return teacherList;
	}

	public String getIntro() {
		return intro;
	}

	public String getPic() {
		return pic;
	}

	/** 0 or less is free. */
	public int getPrice() {
		return price;
	}

	public ArrayList<ClassList> getClassesList() {
		return classesList;
	}
}
