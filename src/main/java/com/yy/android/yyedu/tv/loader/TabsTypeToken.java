/*
 * Captures GenericSubjectItem<DisplayItem> for Gson so TabsLoader's GsonRequest can parse the tabs
 * reply; CachedTabsTypeToken captures the same type.
 */
package com.yy.android.yyedu.tv.loader;

import com.google.gson.reflect.TypeToken;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;

class TabsTypeToken extends TypeToken<GenericSubjectItem<DisplayItem>> {

    final TabsLoader loader;

    TabsTypeToken(TabsLoader ownerLoader) {
        this.loader = ownerLoader;
    }

}
