/*
 * Receives a crash in two steps: first the report file path together with the handler to notify
 * through onResult, then the report text.
 */
package com.yy.android.yyedu.common.log;

public interface ReportCallback {
    public void onCrashFile(String filePath, CrashHandler crashHandler);
    public void onCrashInfo(String crashInfo);
}
