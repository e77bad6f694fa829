/*
 * Each constant holds the lowercase string returned by getValue, which the feedback request sends
 * as its loglevel part.
 */
package com.yy.android.yyedu.common.feedback;

public enum LogLevel {
    INFO("info"), ERROR("error"), FATAL("fatal"), FEEDBACK("feedback"), CRASH(
            "crash");

    private String value;

    LogLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
