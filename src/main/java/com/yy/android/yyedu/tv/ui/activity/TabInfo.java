/*
 * Immutable record of one tab, holding its tag, its class and the argument bundle stored for it,
 * with a link back to the owning adapter.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Bundle;

final class TabInfo {
	final MainActivity.TabsAdapter adapter;
	@SuppressWarnings("unused")
	private final String tag;
    final Class<?> clazz;
    final Bundle args;

    TabInfo(MainActivity.TabsAdapter adapter,
            String tag, Class<?> clazz, Bundle args) {
        this.adapter = adapter;
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
