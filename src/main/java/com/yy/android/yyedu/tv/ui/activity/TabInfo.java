package com.yy.android.yyedu.tv.ui.activity;

import android.os.Bundle;

final class TabInfo {
	/**
	 * Holds the fragment class and arguments for one tab. The tag is only stored.
	 */
	final MainActivity.TabsAdapter adapter;
	@SuppressWarnings("unused")
	private final String tag;
    final Class<?> clazz;
    final Bundle args;

    TabInfo(com.yy.android.yyedu.tv.ui.activity.MainActivity.TabsAdapter tabsadapter,
            String s, Class<?> cls, Bundle bundle) {
        adapter = tabsadapter;
        tag = s;
        clazz = cls;
        args = bundle;
    }
}
