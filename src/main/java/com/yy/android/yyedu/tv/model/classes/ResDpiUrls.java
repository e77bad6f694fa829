/*
 * Gson model that pairs a format name with that stream's URL.
 */
package com.yy.android.yyedu.tv.model.classes;

/**
 * One stream of a lesson, such as format "1080p".
 */
public class ResDpiUrls {

	private String format;
	private String url;

	public String getFormat() {
		return format;
	}

	public String getUrl() {
		return url;
	}
}
