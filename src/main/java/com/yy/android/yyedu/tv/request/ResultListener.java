/*
 * Serves as both of Volley's listeners for one request, so the same instance is passed twice; each
 * Volley call is forwarded unchanged to the matching callback method.
 */
package com.yy.android.yyedu.tv.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a request's answer or error to a ResultCallback.
 */
public class ResultListener<T> implements Response.Listener<T>, Response.ErrorListener {

    private final ResultCallback<T> callback;

    public ResultListener(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(T response) {
        callback.onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
