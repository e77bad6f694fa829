/*
 * Keeps one stub server per JVM, started lazily from the course data on port 0, and the polling
 * wait the tests use. Each server() call reapplies the url property.
 */
package com.yy.android.yyedu.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The stub server that the tests share, and a wait that lets Volley's and the loaders' answers
 * reach the main thread.
 */
public final class Stub {

    private static StubServer server;

    /** Starts the server once, points the app at it and, in a test, runs the app as on a TV. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(new File("stubs/data/courses.json"), 0);
            server.start();
        }
        // Set on every call, not just the first, so a test after serverDown is pointed back.
        System.setProperty("yyedu.api.url", server.baseUrl());
        if (ShadowInstrumentation.getInstrumentation() != null) {
            // A TV is driven by its D-pad, never in touch mode.
            ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        }
        return server;
    }

    /**
     * Valid only after server(); before it the field is null.
     */
    public static String serverUrl() {
        return server.baseUrl();
    }

    /** Points the app at a closed port on this machine, as if the server were down. */
    public static void serverDown() {
        System.setProperty("yyedu.api.url", "http://127.0.0.1:9");
    }

    /** Runs the main looper until condition holds, for 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit: each pass idles the main looper, checks, then sleeps 20 ms so
        // background threads can answer, e.g. at most about 750 passes.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
