/*
 * Robolectric tests that open TopicActivity through its topic deep link against the stub server.
 * They check the shown name, summary, sorted cards and the actTopic report, and they check the
 * error view and its retry. The last test starts at the home screen instead: it clicks each card
 * there and resolves the intent it starts. This shows that each card type leads to its own
 * activity, ending with AlbumActivity. Fields such as metroLayout, contentView and loadingLayout
 * are read directly off the activity.
 */
package com.yy.android.yyedu.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tv.ui.metro.AlbumActivity;
import com.tv.ui.metro.view.MetroLayout;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.HomeScreen;
import com.yy.android.yyedu.tv.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        Stub.server();
    }

    private TopicActivity open(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("educontent://yyedutv/topic?rid=" + id));
        assertEquals(TopicActivity.class.getName(), intent.resolveActivity(app.getPackageManager()).getClassName());
        return Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
    }

    /**
     * Takes each card's title from the card's second child, so every child of metroLayout must be
     * a ViewGroup whose child at index 1 is a TextView.
     */
    private static List<String> cards(TopicActivity activity) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < activity.metroLayout.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) activity.metroLayout.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return names;
    }

    @Test
    public void aTopicShowsItsNameSummaryAndSortedCards() throws Exception {
        final TopicActivity activity = open("201");
        Stub.waitFor(() -> activity.contentView.getVisibility() == View.VISIBLE);

        assertEquals("编程专题", ((TextView) activity.findViewById(ViewIds.topic_name)).getText().toString());
        // As on the course screen, the summary is shown with eight leading spaces.
        assertEquals("        写代码从这里开始。", ((TextView) activity.findViewById(ViewIds.topic_introduce)).getText().toString());
        assertEquals(Arrays.asList("Java 入门", "英语口语", "高中数学"), cards(activity));
        // Once content shows, the loading layout is GONE, not just covered.
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HiidoSDK")) {
            // The report must carry the event, the topic id and the topic's name.
            reported |= item.msg.contains("event=actTopic") && item.msg.contains("\"tid\":201") && item.msg.contains("编程专题");
        }
        assertTrue(reported);
    }

    @Test
    public void anUnknownTopicShowsTheNetworkError() throws Exception {
        // For an unknown id, the stub's topic answer has no data field. That is shown as the
        // network error.
        final TopicActivity activity = open("999");
        final View error = activity.findViewById(ViewIds.loading_network_text);
        Stub.waitFor(() -> error.isShown());
        // The content is hidden as INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.contentView.getVisibility());
    }

    @Test
    public void aFailedLoadIsRetriedFromTheNetworkError() throws Exception {
        Stub.serverDown();
        final TopicActivity activity = open("202");
        final View error = activity.findViewById(ViewIds.loading_network_text);
        Stub.waitFor(() -> error.isShown());

        Stub.server();
        error.performClick();
        Stub.waitFor(() -> activity.contentView.getVisibility() == View.VISIBLE);
        // After the retry, topic 202 shows its one card.
        assertEquals(Arrays.asList("高中数学"), cards(activity));
    }

    @Test
    public void aCardOpensTheActivityItsTypeNames() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // All five home cards must be shown before clicking, so every index below has a card.
        Stub.waitFor(() -> HomeScreen.shownCards(home).size() == 5);
        MetroLayout cards = HomeScreen.shownPage(home);

        List<String> opened = new ArrayList<String>();
        Intent album = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            cards.getChildAt(i).performClick();
            // Each click starts exactly one activity. Popping it here keeps the next click's
            // intent separate.
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The class comes from resolving the intent, so cards that start activities by action
            // or URI are checked through the manifest.
            opened.add(intent.resolveActivity(app.getPackageManager()).getClassName());
            // Only the last card's intent is kept, which is the album card's intent.
            album = intent;
        }
        // The order follows the home cards' row-then-column order: course, category, topic, course
        // and album.
        assertEquals(Arrays.asList("com.yy.android.yyedu.tv.ui.activity.CourseDetailActivity",
                "com.yy.android.yyedu.tv.ui.activity.CategoryDetailActivity",
                "com.yy.android.yyedu.tv.ui.activity.TopicActivity",
                "com.yy.android.yyedu.tv.ui.activity.CourseDetailActivity",
                "com.tv.ui.metro.AlbumActivity"), opened);

        Robolectric.buildActivity(AlbumActivity.class, album).setup();
        // Starting AlbumActivity with the album card's intent shows a toast that names album id
        // 401.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("albumid=401"));
    }
}
