/*
 * Robolectric tests that start MainActivity from the launcher intent against the stub server. They
 * cover the home tabs and cards from the server or from the tab cache, the error view's reload,
 * and the update dialogs: putting an update off, a forced update, downloading and installing, and
 * failed downloads. The launch's own update check offers version 1.1 with versionId 2. Later
 * update answers are fed straight to MainUpdateCallback.onSuccess rather than fetched. The server
 * is brought up both before and after each test, so a test that takes it down leaves it up for the
 * next.
 */
package com.yy.android.yyedu.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.widget.CommonDialog2;
import com.yy.android.yyedu.tv.HomeScreen;
import com.yy.android.yyedu.tv.Stub;
import com.yy.android.yyedu.tv.d.CheckedVersionStore;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.model.res.UpdateRes;
import com.yy.android.yyedu.tv.ui.widget.UpdateDownloadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        Stub.server();
    }

    @After
    public void serverBack() throws Exception {
        Stub.server();
    }

    private MainActivity launch() {
        // Also checks that the manifest's launcher entry names MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Counts only a CommonDialog2 that is still showing. A dismissed dialog, or a newer dialog of
     * another class, gives null.
     */
    private static CommonDialog2 updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof CommonDialog2 && dialog.isShowing() ? (CommonDialog2) dialog : null;
    }

    /**
     * Builds an update answer through Gson's lenient parsing, which accepts the unquoted names and
     * single quotes used here. force 0 gives an optional update and 1 a forced one. The download
     * URL points at the stub, which serves the APK only at the exact URL in its own update data.
     */
    private static UpdateRes update(String version, int versionId, int force) {
        return new Gson().fromJson("{status:{code:0},data:{version:'" + version + "',versionId:" + versionId
                + ",force:" + force + ",updateInfo:'new',downloadUrl:'" + Stub.serverUrl() + "/download/yyedutv-1.1.apk'}}", UpdateRes.class);
    }

    @Test
    public void homeShowsTheServersTabsAndCards() throws Exception {
        final MainActivity activity = launch();
        // Waits for both the tab titles and at least one card, since they may arrive at different
        // times.
        Stub.waitFor(() -> HomeScreen.tabTitles(activity).size() == 5 && !HomeScreen.shownCards(activity).isEmpty());

        assertEquals(Arrays.asList("推荐", "分类", "专题", "我的", "关于"), HomeScreen.tabTitles(activity));
        // Sorted by row, then column.
        assertEquals(Arrays.asList("Java 入门", "编程", "数学专题", "英语口语", "名师专辑"), HomeScreen.shownCards(activity));
    }

    @Test
    public void homeShowsTheCachedTabsWhenTheServerIsDown() throws Exception {
        // The cache file is written before launch and the server is then taken down, so the tabs
        // can only come from this file.
        FileWriter cache = new FileWriter(new File(app.getCacheDir(), "tabs_content.cache"));
        cache.write("{data:[{name:'缓存',items:[{name:'旧课',target:{type:'course',param:'{id:\"301\"}'},_ui:{layout:{x:0,y:0}}}]}]}");
        cache.close();
        Stub.serverDown();

        final MainActivity activity = launch();
        Stub.waitFor(() -> HomeScreen.tabTitles(activity).size() == 3);

        // One cached tab plus "我的" and "关于" gives three titles. The same two titles also end the
        // five-tab list from the server.
        assertEquals(Arrays.asList("缓存", "我的", "关于"), HomeScreen.tabTitles(activity));
        assertEquals(Arrays.asList("旧课"), HomeScreen.shownCards(activity));
    }

    @Test
    public void aFailedLoadWithNoCacheShowsTheErrorWhoseReloadLoadsTheTabs() throws Exception {
        Stub.serverDown();
        final MainActivity activity = launch();
        final TextView error = (TextView) activity.findViewById(ViewIds.empty_textview);
        Stub.waitFor(() -> error.isShown());
        assertEquals(activity.getString(com.yy.android.res.Strings.empty_text), error.getText().toString());

        Stub.server();
        error.performClick();
        Stub.waitFor(() -> HomeScreen.tabTitles(activity).size() == 5);
        assertFalse(error.isShown());
    }

    @Test
    public void anUpdatePutOffIsNotOfferedAgainButANewerOneIs() throws Exception {
        MainActivity activity = launch();
        Stub.waitFor(() -> updateDialog() != null);
        CommonDialog2 dialog = updateDialog();
        // An optional update can be dismissed by back and by touching outside.
        assertTrue(shadowOf(dialog).isCancelable());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        Button later = (Button) dialog.findViewById(ViewIds.comment_dialog_right_button);
        assertEquals(activity.getString(com.yy.android.res.Strings.version_update_later), later.getText().toString());
        later.performClick();
        // Putting the update off stores version and versionId joined by an underscore: "1.1" and 2
        // give "1.1_2".
        assertEquals("1.1_2", CheckedVersionStore.getCheckedVersion());

        MainUpdateCallback callback = new MainUpdateCallback(activity);
        callback.onSuccess(update("1.1", 2, 0));
        // An always-true wait is used so the null check runs after Stub.waitFor instead of at
        // once.
        Stub.waitFor(() -> true);
        assertEquals(null, updateDialog());

        // versionId 3 differs from the stored one, so this update is offered again.
        callback.onSuccess(update("1.2", 3, 0));
        Stub.waitFor(() -> updateDialog() != null);
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndItsNegativeButtonExits() throws Exception {
        MainActivity activity = launch();
        // The launch's own check offers an optional update first; the forced one comes after it.
        Stub.waitFor(() -> updateDialog() != null);
        final CommonDialog2 launched = updateDialog();
        new MainUpdateCallback(activity).onSuccess(update("2.0", 9, 1));
        // The dialog must be a new one, not the optional dialog the launch showed.
        Stub.waitFor(() -> updateDialog() != null && updateDialog() != launched);
        CommonDialog2 dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());

        Button exit = (Button) dialog.findViewById(ViewIds.comment_dialog_right_button);
        // In a forced update, the right button reads exit instead of later, and clicking it
        // finishes the activity.
        assertEquals(activity.getString(com.yy.android.res.Strings.exit), exit.getText().toString());
        exit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatingNowDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        MainActivity activity = launch();
        Stub.waitFor(() -> updateDialog() != null);
        // The left button starts the download, and the download dialog then becomes the latest
        // dialog.
        updateDialog().findViewById(ViewIds.comment_dialog_left_button).performClick();
        final UpdateDownloadDialog download = (UpdateDownloadDialog) ShadowDialog.getLatestDialog();

        // The button panel turning visible marks the end of the download. The install intent is
        // checked after it.
        Stub.waitFor(() -> download.findViewById(ViewIds.button_panel).getVisibility() == View.VISIBLE);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be non-empty. The stub serves its apk text as the body.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void aMissingOrUnreachableDownloadFailsAndInstallsNothing() throws Exception {
        MainActivity activity = launch();
        // The first URL gets a 404 from the stub, because it is not the update's own download URL.
        // The second points at port 9 on the local host, where no answer is expected.
        String[] urls = {Stub.serverUrl() + "/download/missing.apk", "http://127.0.0.1:9/yyedutv-1.1.apk"};
        for (int i = 0; i < urls.length; i++) {
            UpdateInfo info = update("1.1", 2, 0).data;
            info.downloadUrl = urls[i];
            // Calls the listener with no dialog and button 0, which opens a download dialog for
            // this info.
            new MainForceUpdateDialogListener(activity, info).onButtonClick(null, 0);
            UpdateDownloadDialog download = (UpdateDownloadDialog) ShadowDialog.getLatestDialog();
            // Log lines add up over the loop, so the i-th URL must bring the count of failure
            // lines to i + 1.
            final int failures = i + 1;
            Stub.waitFor(() -> ShadowLog.getLogs().stream().filter(log -> log.msg.contains("Download apk fail")).count() == failures);
            // After a failure, the button panel stays hidden.
            assertEquals(View.GONE, download.findViewById(ViewIds.button_panel).getVisibility());
        }
        // Neither failed download started an installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
