/*
 * Gson model of one category page.
 */
package com.yy.android.yyedu.tv.model;

import com.tv.ui.metro.model.DisplayItem;

import java.util.ArrayList;

/**
 * One page of a category: items holds that page, totalCnt counts the whole category.
 */
public class CategoryDetail {
	public String name;
	/**
	 * Compare it with items.size() to know whether more pages remain.
	 */
	public int totalCnt;
	public ArrayList<DisplayItem> items;
}
