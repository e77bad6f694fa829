/*
 * Robolectric tests that open CourseDetailActivity through its course deep link against the stub
 * server. They seed play records for course 301 through PlayRecordDao, then read the activity's
 * contentLayout, courseList and adapter fields directly. They check the shown details, the lesson
 * selection, the intents that start playback and the error view's retry. Statistics reports are
 * checked by scanning ShadowLog for lines under the HiidoSDK tag.
 */
package com.yy.android.yyedu.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.tv.Stub;
import com.yy.android.yyedu.tv.db.PlayRecord;
import com.yy.android.yyedu.tv.db.PlayRecordDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Runs before every test, because some tests take the server down partway through.
        Stub.server();
    }

    private CourseDetailActivity open(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("educontent://yyedutv/course?rid=" + id));
        assertEquals(CourseDetailActivity.class.getName(), intent.resolveActivity(app.getPackageManager()).getClassName());
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    private static String text(CourseDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Records always belong to course 301. Only the lesson id and play time vary.
     */
    private static void played(long lessonId, long playTime) {
        PlayRecord record = new PlayRecord();
        record.courseId = 301;
        record.lessonId = lessonId;
        record.playTime = playTime;
        PlayRecordDao.create(record);
    }

    @Test
    public void aCourseShowsItsDetailsAndLessonsWithTheLastPlayedSelected() throws Exception {
        // Lesson 3012 has the later play time (2000 against 1000), so it is the last played
        // lesson. It sits at list position 1.
        played(3011, 1000);
        played(3012, 2000);
        final CourseDetailActivity activity = open("301");
        Stub.waitFor(() -> activity.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals("Java 入门", text(activity, ViewIds.course_name));
        assertEquals("王老师, 李老师", text(activity, ViewIds.teacher_name));
        // The introduction is shown with eight leading spaces in front of the server's text.
        assertEquals("        从零开始学 Java。", text(activity, ViewIds.course_introduce));
        // This field shows "3" for this course and "0" for course 304, whose class has no lessons.
        assertEquals("3", text(activity, ViewIds.course_time));
        assertEquals("免费", text(activity, ViewIds.course_price));
        // Robolectric gives the window its focus before the first layout, which selects row 0
        // when the answer came first; a device shows the screen before the answer. So load once
        // more, as the retry does, with the screen shown.
        activity.startLoading();
        Stub.waitFor(() -> activity.courseList.getSelectedItemPosition() == 1);
        // The row is built fresh from the adapter with no convert view, so the check does not
        // depend on which rows are laid out.
        View row = activity.adapter.getView(0, null, activity.courseList);
        assertEquals("01", ((TextView) row.findViewById(ViewIds.index)).getText().toString());
        assertEquals("10 mins", ((TextView) row.findViewById(ViewIds.lesson_duration)).getText().toString());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HiidoSDK")) {
            // The report must carry both the actCourse event and the course id 301 in its content.
            reported |= item.msg.contains("event=actCourse") && item.msg.contains("\"cid\":301");
        }
        assertTrue(reported);
    }

    @Test
    public void aCourseWhoseClassHasNoLessonsShowsNone() throws Exception {
        final CourseDetailActivity activity = open("304");
        Stub.waitFor(() -> activity.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", text(activity, ViewIds.course_time));
    }

    @Test
    public void choosingALessonSavesItsRecordAndPlaysThe1080pStreamOrElseItsUrl() throws Exception {
        final CourseDetailActivity activity = open("301");
        Stub.waitFor(() -> activity.contentLayout.getVisibility() == View.VISIBLE);

        // Clicks position 0 with no view. Its lesson, 3011, has a 1080p stream, so that file's URL
        // is the one started.
        activity.courseList.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so the next call below sees only
        // the second click.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Stub.serverUrl() + "/video/3011-1080.mp4", first.getStringExtra("url"));
        assertEquals(3011, first.getLongExtra("lessonId", 0));
        assertTrue(PlayRecordDao.query(301, 3011).playTime > 0);

        // Lesson 3012 has no 1080p stream, so the plain lesson URL is started instead.
        activity.courseList.performItemClick(null, 1, 1);
        assertEquals(Stub.serverUrl() + "/video/3012.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void anUnknownCourseOrAFailedFetchShowsTheErrorWhoseRetryFetchesAgain() throws Exception {
        // For an unknown id, the stub answers courseDetail with status code 4 and null data. That
        // must lead to the same error view as a failed fetch.
        final CourseDetailActivity unknown = open("999");
        final View unknownError = unknown.findViewById(ViewIds.loading_network_text);
        Stub.waitFor(() -> unknownError.isShown());

        Stub.serverDown();
        final CourseDetailActivity activity = open("302");
        final View error = activity.findViewById(ViewIds.loading_network_text);
        Stub.waitFor(() -> error.isShown());
        Stub.server();
        error.performClick();
        Stub.waitFor(() -> activity.contentLayout.getVisibility() == View.VISIBLE);
        // Course 302's price is shown as "99", unlike the "免费" of course 301.
        assertEquals("99", text(activity, ViewIds.course_price));
    }
}
