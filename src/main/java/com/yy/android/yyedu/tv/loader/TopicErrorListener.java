/*
 * Reports failed topic requests as error feedback. If the error carries an HTTP response, the
 * status code, the error message and TopicLoader's calledURL go into a NetworkError, which is sent
 * as JSON at ERROR level with the app's account name and uid.
 */
package com.yy.android.yyedu.tv.loader;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.feedback.LogLevel;
import com.yy.android.yyedu.tv.model.NetworkError;
import com.yy.android.yyedu.tv.d.AppAccessor;

class TopicErrorListener implements Response.ErrorListener {
    final TopicLoader loader;
    final Context context;

    TopicErrorListener(TopicLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error, or one with no networkResponse, is dropped without any report or log.
        if ((error != null) && (error.networkResponse != null)) {
            NetworkError networkError = new NetworkError();
            networkError.statusCode = error.networkResponse.statusCode;
            networkError.message = error.getMessage();
            networkError.url = this.loader.calledURL;
            Gson gson = new Gson();
            FeedbackController.getInstance().submitFeedback(gson.toJson(networkError), null, AppAccessor.getApp(this.context).getAccountName(), AppAccessor.getApp(this.context).getUid(),  LogLevel.ERROR);
        }
    }
}
