/*
 * Carries one feedback submission's arguments to a worker. run calls the controller's sendFeedback
 * synchronously and passes its boolean result to the callback when one was given.
 */
package com.yy.android.yyedu.common.feedback;

class FeedbackTask implements Runnable {

    final FeedbackController controller;

    private String message;

    private String filePath;

    private String username;

    private long uid;

    private LogLevel logLevel;

    private FeedbackCallback callback;


    FeedbackTask(FeedbackController controller, String message, String filePath, String username,
                 long uid, LogLevel logLevel, FeedbackCallback callback) {
        this.controller = controller;
        this.message = message;
        this.filePath = filePath;
        this.username = username;
        this.uid = uid;
        this.logLevel = logLevel;
        this.callback = callback;
    }


    @Override
    public void run() {
        boolean result = controller.sendFeedback(message, filePath, username, uid, logLevel);
        // The callback runs on the worker thread that executed this task, not on the thread that
        // submitted it.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
