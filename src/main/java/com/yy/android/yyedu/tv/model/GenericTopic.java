/*
 * Gson model of a topic answer: data holds its name, summary, background image and cards.
 */
package com.yy.android.yyedu.tv.model;

import com.tv.ui.metro.model.DisplayItem;

import java.util.ArrayList;

public class GenericTopic {

	public Topic data;

	public static class Topic {
		public String name;
		public String summary;
		public String backgroundImg;
		public ArrayList<DisplayItem> items;
	}
}
