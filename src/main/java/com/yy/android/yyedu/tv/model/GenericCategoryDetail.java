/*
 * Gson wrapper for an answer whose data field holds a CategoryDetail.
 */
package com.yy.android.yyedu.tv.model;

public class GenericCategoryDetail {
	public CategoryDetail data;
}
