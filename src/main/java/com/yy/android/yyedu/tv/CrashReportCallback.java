/*
 * The ReportCallback that App gives its CrashHandler: the crash file goes to FeedbackController as
 * a crash-level report with no account, and the crash text goes to the error log.
 */
package com.yy.android.yyedu.tv;

import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.feedback.LogLevel;
import com.yy.android.yyedu.common.log.CrashHandler;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.log.ReportCallback;

/**
 * Uploads the crash report file; the CrashHandler waits for the result.
 */
class CrashReportCallback implements ReportCallback {
    /**
     * Held so the account name and uid are read at crash time.
     */
    final App app;

    CrashReportCallback(App app) {
        this.app = app;
    }

    @Override
    public void onCrashFile(String filePath, CrashHandler crashHandler) {
        FeedbackController.getInstance().submitFeedback("yyedutv crash", filePath, app.getAccountName(),
                app.getUid(), LogLevel.CRASH, crashHandler);
    }

    @Override
    public void onCrashInfo(String crashInfo) {
        Logger.error(this, "crash info: %s", crashInfo);
    }
}
