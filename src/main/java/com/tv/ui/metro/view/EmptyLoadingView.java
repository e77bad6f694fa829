/*
 * Switches between three states: hidden, loading with the progress shown, and empty with the text
 * shown and focused. Loaders drive it through startLoading and stopLoading. A click on the empty
 * text goes back to loading and asks the OnLoadingListener to load again.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tv.ui.metro.R;

/**
 * Covers a page while it loads: a progress while loading, else an empty text that reloads when
 * clicked.
 */
public class EmptyLoadingView extends LinearLayout implements View.OnClickListener {

    private final View progressLayout;
    private final View emptyLayout;
    private final TextView emptyText;
    private OnLoadingListener loadingListener;

    public EmptyLoadingView(Context context) {
        super(context);
        // Inflates into this view itself, so the layout must hold the three ids below; without
        // empty_textview the next lines throw.
        LayoutInflater.from(context).inflate(R.layout.empty_loading_layout, this);
        progressLayout = findViewById(R.id.progress_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_textview);
        emptyText.setOnClickListener(this);
    }

    /**
     * Shows this text in place of the progress.
     */
    public void setEmptyText(int resId) {
        emptyText.setText(resId);
        showEmpty();
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void startLoading() {
        setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * With data the view goes away; without, it shows the empty text.
     */
    public void stopLoading(boolean hasData) {
        if (hasData) {
            setVisibility(View.GONE);
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        // Focus goes to the text so the remote's select key can click it and reload.
        emptyText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // With no listener a click does nothing, and the view stays on the empty text.
        if (loadingListener != null) {
            startLoading();
            loadingListener.onReLoad(this);
        }
    }

    public interface OnLoadingListener {
        /**
         * Called after the view has switched back to loading; the listener starts the new load.
         */
        void onReLoad(EmptyLoadingView view);
    }
}
