/*
 * Checked exception that carries a numeric error code. Its string form is the message, which is
 * null when it is built with the code-only constructor.
 */
package com.yy.android.yyedu.tv.protocol;

public class ProtocolException extends Exception {

    private int errorCode = -101;

    public ProtocolException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ProtocolException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
