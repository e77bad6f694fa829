/*
 * Application subclass that hands out one shared worker pool. The pool is built lazily on the
 * first getExecutorService call, with three threads named by NamedThreadFactory, and later calls
 * return the same pool.
 */
package com.yy.android.yyedu.common.app;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CommonApp extends Application {

    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private ExecutorService executorService;

    public ExecutorService getExecutorService() {
        if (executorService == null) {
            // create fixed thread pool for common app
            executorService = Executors.newFixedThreadPool(3, threadFactory);
        }
        return executorService;
    }
}
