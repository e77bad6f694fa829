/*
 * Robolectric tests that open CategoryDetailActivity through its category deep link against the
 * local stub server. They check four things: paging as the D-pad reaches the last row, the text
 * for an empty category, reloading after a failed first load, and finishing when the link has no
 * rid. The server handle is kept so categoryRequests can read back the API request log. Each test
 * waits on a condition through Stub.waitFor before it asserts anything.
 */
package com.yy.android.yyedu.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.yy.android.res.DimenRes;
import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.Stub;
import com.yy.android.yyedu.tv.ui.widget.MetroGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The returned handle is kept only so categoryRequests can read the server's request log.
        server = Stub.server();
    }

    private static CategoryDetailActivity open(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("educontent://yyedutv/category?rid=" + id));
        // Resolving the URI through the package manager also checks that the manifest's intent
        // filter routes this link here. A direct class intent would skip that check.
        assertEquals(CategoryDetailActivity.class.getName(),
                intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        // setup() takes the activity through create, start and resume, so the first load has begun
        // when this returns.
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
    }

    /**
     * Gives the pageNo of each category info request logged at or after index since. For example,
     * a logged request whose JSON holds "pageNo":2 yields "2". A request without pageNo does not
     * match the pattern, so it comes back unchanged as the whole logged line.
     */
    private List<String> categoryRequests(int since) {
        List<String> pages = new ArrayList<String>();
        for (String request : server.requests().subList(since, server.requests().size())) {
            if (request.startsWith("/v1.0/category/info.php")) {
                pages.add(request.replaceAll(".*\"pageNo\":(\\d+).*", "$1"));
            }
        }
        return pages;
    }

    private static void down(MetroGridView grid) {
        // Only the down event is sent, straight to the grid's onKeyDown, without going through the
        // activity's key dispatch.
        grid.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
    }

    @Test
    public void reachingTheLastRowLoadsTheNextPageUntilTheTotalIsShown() throws Exception {
        // The log size is taken before opening, so earlier requests are left out of the page list
        // checked at the end.
        int since = server.requests().size();
        final CategoryDetailActivity activity = open("101");
        final MetroGridView grid = (MetroGridView) activity.findViewById(ViewIds.metro_grid_view);
        // A child count above zero means a row is laid out, so getChildAt(0) below has a view to
        // measure.
        Stub.waitFor(() -> grid.getCount() == 16 && grid.getChildCount() > 0);
        assertEquals("编程", ((TextView) activity.findViewById(ViewIds.title_text)).getText().toString());
        assertEquals(activity.getResources().getDimensionPixelSize(DimenRes.ITEM_NORMAL_SIZE), grid.getChildAt(0).getHeight());

        grid.requestFocus();
        // Three downs from position 0 land on 12, which means four columns: 0, 4, 8, 12. Row 12 to
        // 15 is the last row of the 16 loaded items, and reaching it should fetch page 2.
        for (int row = 0; row < 3; row++) {
            down(grid);
        }
        assertEquals(12, grid.getSelectedItemPosition());
        Stub.waitFor(() -> grid.getCount() == 20);

        // With all 20 items loaded, moving into the new last row must not request a third page.
        down(grid);
        Stub.waitFor(() -> grid.getSelectedItemPosition() >= 16);
        Stub.waitFor(() -> true);
        assertEquals(20, grid.getCount());
        // Exactly pages 1 and 2 were asked for, so reaching the total stopped further loading.
        assertEquals(List.of("1", "2"), categoryRequests(since));
    }

    @Test
    public void anEmptyCategoryShowsCourseEmpty() throws Exception {
        final CategoryDetailActivity activity = open("102");
        final TextView empty = (TextView) activity.findViewById(ViewIds.empty_textview);
        final String courseEmpty = activity.getString(Strings.course_empty);
        // An empty category shows course_empty, not the generic empty_text that a failed load
        // shows.
        Stub.waitFor(() -> courseEmpty.equals(empty.getText().toString()));
        assertTrue(empty.isShown());
    }

    @Test
    public void aFailedFirstLoadShowsEmptyTextWhoseReloadLoadsThePage() throws Exception {
        Stub.serverDown();
        final CategoryDetailActivity activity = open("101");
        final TextView empty = (TextView) activity.findViewById(ViewIds.empty_textview);
        Stub.waitFor(() -> empty.isShown());
        // A failed first load puts empty_text in the same view that an empty category uses.
        // Clicking that view is the reload.
        assertEquals(activity.getString(Strings.empty_text), empty.getText().toString());

        Stub.server();
        empty.performClick();
        final MetroGridView grid = (MetroGridView) activity.findViewById(ViewIds.metro_grid_view);
        Stub.waitFor(() -> grid.getCount() == 16);
        assertTrue(!empty.isShown());
    }

    @Test
    public void aUriWithoutRidFinishes() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("educontent://yyedutv/category"));
        // With no rid in the link, the activity is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get().isFinishing());
    }
}
