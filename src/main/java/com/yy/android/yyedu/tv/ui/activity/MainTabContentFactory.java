/*
 * Meets TabHost's need for a content view for each tab. The tag is ignored, and a new view is
 * built on every call.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Supplies an empty, zero-sized view as the content of each tab.
 */
class MainTabContentFactory implements TabHost.TabContentFactory {
	final MainActivity.TabsAdapter adapter;
	/**
	 * This context is used only to build the placeholder views.
	 */
	private final Context context;
    
    public MainTabContentFactory(MainActivity.TabsAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View v = new View(context);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}
