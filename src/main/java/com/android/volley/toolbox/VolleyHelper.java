/*
 * Builds one Volley RequestQueue on the first getInstance call and returns that same queue to
 * every later caller, whose context is then ignored.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The app's one Volley queue for API requests.
 */
public class VolleyHelper {

    private static VolleyHelper instance;

    private final RequestQueue apiRequestQueue;

    private VolleyHelper(Context context) {
        apiRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized, so two threads calling for the first time cannot build two queues.
     */
    public static synchronized VolleyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyHelper(context);
        }
        return instance;
    }

    public RequestQueue getAPIRequestQueue() {
        return apiRequestQueue;
    }
}
