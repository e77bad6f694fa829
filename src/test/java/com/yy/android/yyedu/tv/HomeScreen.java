/*
 * Reads the home screen's state without changing it, so tests can poll these with Stub.waitFor
 * until it shows what they expect.
 */
package com.yy.android.yyedu.tv;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;
import android.widget.TextView;

import com.tv.ui.metro.view.MetroLayout;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.ui.activity.MainActivity;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home screen as a person sees it: the tab titles and the names on the shown tab's cards.
 */
public final class HomeScreen {

    /**
     * Robolectric's TabHost keeps the tabs in its shadow, which draws no tab row and which a
     * rebuild adds to: the shown tabs are the last as many as the pager has pages.
     */
    public static List<String> tabTitles(MainActivity activity) {
        TabHost host = (TabHost) activity.findViewById(ViewIds.main_tabs_container);
        // The shadow's private tabSpecs list is read by reflection.
        List<TabHost.TabSpec> specs = ReflectionHelpers.getField(shadowOf(host), "tabSpecs");
        int count = ((ViewPager) activity.findViewById(ViewIds.pager)).getAdapter().getCount();
        List<String> titles = new ArrayList<String>();
        // E.g. a rebuild after five tabs gives ten specs and five pages, so titles come from specs
        // 5 to 9.
        for (TabHost.TabSpec spec : specs.subList(specs.size() - count, specs.size())) {
            titles.add(((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getIndicatorLabel());
        }
        return titles;
    }

    /** The MetroLayout of the page on screen, null before it is laid out. */
    public static MetroLayout shownPage(MainActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(ViewIds.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is on screen when its left edge equals the pager's scroll and it has been
            // laid out with some width.
            if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) {
                return (MetroLayout) page.findViewById(ViewIds.metrolayout);
            }
        }
        return null;
    }

    /** The card names of the shown page, in the order the layout holds them. */
    public static List<String> shownCards(MainActivity activity) {
        MetroLayout metro = shownPage(activity);
        List<String> names = new ArrayList<String>();
        // A missing page gives an empty list, as the loop condition checks metro first.
        for (int c = 0; metro != null && c < metro.getChildCount(); c++) {
            // A card's name is its second child, read as a TextView.
            names.add(((TextView) ((ViewGroup) metro.getChildAt(c)).getChildAt(1)).getText().toString());
        }
        return names;
    }
}
