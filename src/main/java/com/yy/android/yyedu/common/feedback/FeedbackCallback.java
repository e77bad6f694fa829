package com.yy.android.yyedu.common.feedback;

/**
 * feedback callback interface
 */
public interface FeedbackCallback {

    /**
     * on feedback result
     *
     * @param success true: success, false: fail
     */
    void onResult(boolean success);

}
