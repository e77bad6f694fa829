/*
 * Robolectric tests of feedback and crash reporting against the shared stub server: each acts,
 * then waits for the next upload the server records and checks its form fields and attached file.
 * One drives the about tab of the home screen, two crash a real thread and check the saved report
 * and that the exception still reaches the handler set before, and two call FeedbackController
 * directly.
 */
package com.yy.android.yyedu.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TabHost;
import android.widget.TextView;

import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.feedback.LogLevel;
import com.yy.android.yyedu.common.log.CrashHandler;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stubserver.StubServer;

// By name: the crash with no callback comes first, while the one CrashHandler has not yet seen an
// answer from a callback.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    /**
     * Sets the url property before any test of the class runs.
     */
    @BeforeClass
    public static void pointTheAppAtTheServer() throws Exception {
        Stub.server();
    }

    /**
     * Called again per test because Stub.server sets touch mode only once Robolectric's
     * instrumentation exists.
     */
    @Before
    public void mountStorage() throws Exception {
        server = Stub.server();
        // As a device has it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * before is the upload count taken before acting, so the wanted upload sits at that index:
     * e.g. with 2 earlier uploads it waits for a third and returns index 2.
     */
    private StubServer.Upload nextUpload(final int before) throws Exception {
        Stub.waitFor(() -> server.uploads().size() > before);
        return server.uploads().get(before);
    }

    /**
     * Maps each entry name to its text read as UTF-8; a repeated name keeps the last entry.
     */
    private static Map<String, String> unzip(byte[] zip) throws Exception {
        Map<String, String> entries = new HashMap<String, String>();
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
            entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return entries;
    }

    @Test
    public void theAboutTabSendsFeedbackWithTheDaysLog() throws Exception {
        // Logged before launch so today's log file holds the line when the zip is made.
        Logger.info(this, "feedback day line");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume, so the loader and both posts
        // are under way.
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Five tabs: the server's, then user and about, about last at index 4.
        Stub.waitFor(() -> HomeScreen.tabTitles(home).size() == 5);
        ((TabHost) home.findViewById(ViewIds.main_tabs_container)).setCurrentTab(4);
        // The pager makes the about page only after the tab change reaches it, so its button is
        // awaited.
        Stub.waitFor(() -> home.findViewById(ViewIds.btn_feedback) != null);

        assertEquals("教育TV 版本 1.0 (1)", ((TextView) home.findViewById(ViewIds.about1)).getText().toString());
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR), ((TextView) home.findViewById(ViewIds.about3)).getText().toString());

        int before = server.uploads().size();
        home.findViewById(ViewIds.btn_feedback).performClick();
        StubServer.Upload upload = nextUpload(before);
        assertEquals("yyedutv feedback", upload.fields.get("msg"));
        assertEquals("feedback", upload.fields.get("loglevel"));
        assertEquals("yyedutv", upload.fields.get("appid"));
        assertEquals("official", upload.fields.get("channel"));
        assertEquals("1.0", upload.fields.get("version_name"));
        assertEquals("logs.zip", upload.fileName);
        // Logger names the day's file from the date, so only today's entry is checked.
        assertTrue(unzip(upload.file).get(Logger.logFileName(new Date())).contains("feedback day line"));
        // The done toast comes after the upload, hence a wait rather than an assert.
        Stub.waitFor(() -> "反馈完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Crashes a thread and waits for it and for its tip; the report ends the process, and here only
     * its exit is refused.
     */
    private static void crash() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash on purpose");
        });
        // A daemon thread cannot keep the JVM alive if the join gives up.
        crashing.setDaemon(true);
        // Every permission is allowed except exit, so System.exit throws instead of ending the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            crashing.start();
            // The uncaught handler runs on the crashing thread, so the join waits up to 30 s for
            // it to finish.
            crashing.join(30000);
            // The tip shows from a thread of its own. Shown after the test, with no application,
            // it would fail there, and CrashHandler would end the JVM. The count comes first, as
            // showedToast walks the list that that thread adds to.
            final String tip = RuntimeEnvironment.getApplication().getString(Strings.crash_tips);
            Stub.waitFor(() -> ShadowToast.shownToastCount() > 0 && ShadowToast.showedToast(tip));
        } finally {
            // Cleared in finally so a timed-out wait does not leave exit refused for later tests.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aCrashWritesItsReportAndUploadsItBeforeThePreviousHandlerRuns() throws Exception {
        // The process's handler before the app's, which a device's App.onCreate finds once.
        final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.set(ex));
        ((App) app).onCreate();
        int before = server.uploads().size();
        crash();

        String report = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("STACK_TRACE=java.lang.IllegalStateException: crash on purpose"));
        StubServer.Upload upload = nextUpload(before);
        assertEquals("crash", upload.fields.get("loglevel"));
        assertEquals("crash.txt", upload.fileName);
        assertTrue(new String(upload.file, StandardCharsets.UTF_8).contains("crash on purpose"));
        assertNotNull(passedOn.get());
        // The same exception type reaching the earlier handler shows it was passed on.
        assertSame(IllegalStateException.class, passedOn.get().getClass());
    }

    @Test
    public void aCrashWithNoReportCallbackIsStillPassedOn() throws Exception {
        final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.set(ex));
        // The null last argument is the missing report callback; the report path is the other
        // crash test's.
        CrashHandler.getInstance().init(new File(app.getFilesDir(), "crash.txt").getAbsolutePath(), app, null);
        crash();
        assertNotNull(passedOn.get());
    }

    @Test
    public void aUsernameReachesTheServerAsUtf8() throws Exception {
        int before = server.uploads().size();
        // A Chinese name checks that multibyte text survives the form encoding on its way to the
        // server.
        assertTrue(FeedbackController.getInstance().sendFeedback("msg", null, "张三", 7, LogLevel.INFO));
        assertEquals("张三", nextUpload(before).fields.get("username"));
    }

    @Test
    public void feedbackWithAMissingParameterSendsNothing() throws Exception {
        int before = server.uploads().size();
        FeedbackController controller = FeedbackController.getInstance();
        // The first argument is empty; with it sendFeedback returns false and the upload count
        // stays as it was.
        controller.init("", server.baseUrl() + "/feedback", "official", "7", "1", "1.0", "device", null);
        assertFalse(controller.sendFeedback("msg", null, null, 0, LogLevel.INFO));
        assertEquals(before, server.uploads().size());
    }
}
