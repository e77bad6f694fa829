/*
 * Captures the generic type GenericSubjectItem<DisplayItem> so Gson can parse the tabs cache file
 * read by TabsLoader.readCachedTabs.
 */
package com.yy.android.yyedu.tv.loader;

import com.google.gson.reflect.TypeToken;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;

class CachedTabsTypeToken extends TypeToken<GenericSubjectItem<DisplayItem>> {

    final TabsLoader loader;

    CachedTabsTypeToken(TabsLoader ownerLoader) {
        this.loader = ownerLoader;
    }

}
