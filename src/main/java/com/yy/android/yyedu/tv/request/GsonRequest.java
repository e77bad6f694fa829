/*
 * A Volley POST whose form body comes from getParams. On Volley's worker thread,
 * parseNetworkResponse decodes the body by its response charset, parses it with Gson into type
 * and, when a cache path is set, rewrites that file. Volley then hands the result to listener
 * through deliverResponse, or reports a ParseError to the error listener.
 */
package com.yy.android.yyedu.tv.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.yy.android.yyedu.common.util.FileUtils;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Posts params as a form and parses the JSON answer into type. With setCacheNeed, each answer that
 * parses is also written to that file, replacing the one before.
 */
public class GsonRequest<T> extends Request<T> {

    private final Type type;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;
    /**
     * Null unless setCacheNeed is called; set it before the request is queued, because parsing
     * reads it.
     */
    private String cachePath;

    public GsonRequest(String url, Type type, Map<String, String> headers, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.type = type;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
        // The same URL answers other bodies, so Volley's cache must not answer for it.
        setShouldCache(false);
    }

    public void setCacheNeed(String path) {
        cachePath = path;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers that are given replace Volley's defaults entirely.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from Content-Type, else UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = new Gson().fromJson(json, type);
            // An answer that parses to null, such as an empty body, leaves the old file in place.
            if (cachePath != null && result != null) {
                FileUtils.deleteFile(cachePath);
                FileUtils.appendToFile(json, cachePath);
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
