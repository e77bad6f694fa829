/*
 * Handles failed tab requests. Every error is logged with its exception. When an HTTP response is
 * present, it also builds a NetworkError from the status code, the message and the loader's
 * calledURL, logs that JSON and submits it as error feedback with the account name and uid.
 */
package com.yy.android.yyedu.tv.loader;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.feedback.LogLevel;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.model.NetworkError;
import com.yy.android.yyedu.tv.d.AppAccessor;

class TabsErrorListener implements Response.ErrorListener {
    final TabsLoader loader;
    final Context context;

    TabsErrorListener(TabsLoader tabsLoader, Context context) {
        this.loader = tabsLoader;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.logException(this, "load tabs data error", error);
        // Errors without networkResponse stop after the exception log above, and no feedback is
        // sent for them.
        if ((error != null) && (error.networkResponse != null)) {
            NetworkError err = new NetworkError();
            err.statusCode = error.networkResponse.statusCode;
            err.message = error.getMessage();
            err.url = this.loader.calledURL;
            Gson gson = new Gson();
            String json = gson.toJson(err);
            Logger.error(this, "load tabs data error: %s ", json);
            FeedbackController.getInstance().submitFeedback(json, null, AppAccessor.getApp(this.context).getAccountName(), AppAccessor.getApp(this.context).getUid(),  LogLevel.ERROR);
        }
    }
}
