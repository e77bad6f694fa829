/*
 * A support-library Loader whose subclass names its cache file and URL and starts one request in
 * loadDataByGson, sending the answer to listener or errorListener. onStartLoading first delivers
 * what is already held or cached, then sends the request once; the two listeners stop the
 * EmptyLoadingView, keep the latest result and pass it to deliverResult. The requested flag is
 * never cleared, so later starts, such as after the loader is stopped and started again, only
 * redeliver.
 */
package com.tv.ui.metro.loader;

import android.content.Context;
import android.support.v4.content.Loader;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.view.EmptyLoadingView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Loads T from the server once with loadDataByGson, delivering the cache first when getCache has
 * one, and null when the load fails with nothing to show. Shows its progress on an
 * EmptyLoadingView: the view goes away with data and shows its empty text, which reloads on click,
 * when the load fails with nothing to show.
 */
public abstract class BaseGsonLoader<T> extends Loader<T> {

    public String calledURL;
    protected String cacheFileName;
    /**
     * The latest data delivered, from cache or server; null until one arrives.
     */
    private T result;
    /**
     * Set once the request has gone out; it is never reset, so this loader asks the server only
     * once in its life.
     */
    private boolean requested;
    private EmptyLoadingView progressNotifiable;
    /**
     * Told after this loader has updated the view and delivered, so it sees the page in its final
     * state.
     */
    private Response.ErrorListener outerErrorListener;

    protected Response.Listener<T> listener = new Response.Listener<T>() {
        @Override
        public void onResponse(T response) {
            result = response;
            // Before delivery, so that the callbacks may show the view again, such as for an empty page.
            if (progressNotifiable != null) {
                progressNotifiable.stopLoading(true);
            }
            deliverResult(response);
        }
    };

    protected Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (progressNotifiable != null) {
                // With nothing held this shows the empty text; a cached result already on screen
                // hides the view instead.
                progressNotifiable.stopLoading(result != null);
            }
            // With nothing shown yet, the callbacks get null: the load failed.
            if (result == null) {
                deliverResult(null);
            }
            if (outerErrorListener != null) {
                outerErrorListener.onErrorResponse(error);
            }
        }
    };

    public BaseGsonLoader(Context context, DisplayItem item) {
        super(context);
        // These run from the base constructor, so the subclass's overrides execute before the
        // subclass's own field initializers and constructor body.
        setCacheFileName();
        setLoaderURL(item);
    }

    public abstract void setCacheFileName();

    public abstract void setLoaderURL(DisplayItem item);

    protected abstract void loadDataByGson();

    public void setOuterErrorListener(Response.ErrorListener errorListener) {
        outerErrorListener = errorListener;
    }

    public void setProgressNotifiable(EmptyLoadingView view) {
        progressNotifiable = view;
    }

    /**
     * What to show before the server answers; none by default.
     */
    public T getCache() {
        return null;
    }

    @Override
    protected void onStartLoading() {
        // The cache is read only while nothing is held, so a restart after a server answer does
        // not swap that answer for older cached data.
        if (result == null) {
            result = getCache();
        }
        if (result != null) {
            deliverResult(result);
        }
        if (!requested) {
            requested = true;
            // The progress shows only when there is nothing to show; with a cache the request runs
            // without it.
            if (progressNotifiable != null && result == null) {
                progressNotifiable.startLoading();
            }
            loadDataByGson();
        }
    }

    /**
     * Reads the whole file as UTF-8 in 4096-char chunks; a missing or unreadable file throws
     * IOException, and the reader is closed even when a read fails.
     */
    public StringBuilder readCacheFromFile(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        try {
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return sb;
    }
}
