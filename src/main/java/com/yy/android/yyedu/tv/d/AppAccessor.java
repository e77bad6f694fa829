/*
 * Returns the application context cast to App, throwing ClassCastException if the application is
 * another class.
 */
package com.yy.android.yyedu.tv.d;

import android.content.Context;

import com.yy.android.yyedu.tv.App;

public class AppAccessor {

	public static App getApp(Context context) {
		return (App) context.getApplicationContext();
	}
}
