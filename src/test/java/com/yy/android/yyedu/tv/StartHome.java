/*
 * Launches MainActivity as the launcher would, waits until the shown page has cards, prints the
 * server address, the tab titles and the cards, then tears both down. It asserts nothing, so it
 * fails only when the wait times out.
 */
package com.yy.android.yyedu.tv;

import android.app.Application;
import android.content.Intent;

import com.yy.android.yyedu.tv.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The README's start command: the app against the stub server, as Android starts it, printing the
 * home screen. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        StubServer server = Stub.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        final MainActivity home = controller.get();
        Stub.waitFor(() -> !HomeScreen.shownCards(home).isEmpty());

        System.out.println("Stub server: " + server.baseUrl());
        System.out.println("Home screen tabs: " + HomeScreen.tabTitles(home));
        System.out.println("Cards of the shown tab: " + HomeScreen.shownCards(home));
        controller.pause().stop().destroy();
        // Stub's field still holds this stopped server, which server() would hand back in the same
        // JVM.
        server.stop();
    }
}
