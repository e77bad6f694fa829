/*
 * Receives a request's outcome: the parsed result, or Volley's error.
 */
package com.yy.android.yyedu.tv.request;

import com.android.volley.VolleyError;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(VolleyError error);
}
