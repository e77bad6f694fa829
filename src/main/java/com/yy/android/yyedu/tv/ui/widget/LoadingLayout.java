/*
 * An overlay that shows one of three children: a progress bar while loading, a text for empty
 * data, or a network-error text that asks the listener to reload when clicked. setState toggles
 * visibility so that exactly one child is visible. It also remembers the state, so that becoming
 * visible again in the error state returns focus to the error text. The constructor inflates the
 * layout, looks up the children and starts in the loading state.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;

/**
 * 等待框
 */
public class LoadingLayout extends FrameLayout implements OnClickListener{
	
	/**
	 * State codes for setState; any other value is displayed the same way as loading.
	 */
	public static final int STATE_LOADING = 1;
	public static final int STATE_NETWORK_ERROR = 2;
	public static final int STATE_EMPTY = 3;
	
	private TextView networkErrorTv;
	private ProgressBar progressBar;
	private TextView emptyTv;
	private OnLoadingLayoutListener loadingLayoutListener;
	
	private int mState;

	public LoadingLayout(Context context) {
		this(context, null);
	}
	
	public LoadingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		addView(inflater.inflate(Layouts.loading_layout, null), new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		progressBar = (ProgressBar) findViewById(ViewIds.loading_progress_bar);
		emptyTv = (TextView) findViewById(ViewIds.loading_empty_text);
		emptyTv.getPaint().setFakeBoldText(true);
		networkErrorTv = (TextView) findViewById(ViewIds.loading_network_text);
		networkErrorTv.getPaint().setFakeBoldText(true);
		networkErrorTv.setOnClickListener(this);
		// The layout shows the progress bar until a caller changes the state.
		setState(STATE_LOADING);
	}

	@Override
	public void onClick(View v) {
		// 只能重新加载
		if (v == networkErrorTv) {
			if (loadingLayoutListener != null) {
				loadingLayoutListener.onReLoad(this);
			}
		}
	}
	
	public void setEmptyText(String message) {
		if (emptyTv != null) {
			emptyTv.setText(message);
		}
	}
	
	public void setLoadingLayoutListener(OnLoadingLayoutListener loadingLayoutListener) {
		this.loadingLayoutListener = loadingLayoutListener;
	}
	
	public void setState(int state) {
		this.mState = state;
		switch (state) {
		case STATE_LOADING:
			progressBar.setVisibility(View.VISIBLE);
			networkErrorTv.setVisibility(View.GONE);
			emptyTv.setVisibility(View.GONE);
			break;
			
		case STATE_NETWORK_ERROR:
			progressBar.setVisibility(View.GONE);
			networkErrorTv.setVisibility(View.VISIBLE);
			emptyTv.setVisibility(View.GONE);
			// Focus moves to the error text so that a single D-pad click on it requests a reload.
			networkErrorTv.requestFocus();
			break;
			
		case STATE_EMPTY:
			progressBar.setVisibility(View.GONE);
			networkErrorTv.setVisibility(View.GONE);
			emptyTv.setVisibility(View.VISIBLE);
			break;

		// An unknown code displays as loading, but mState keeps the raw value.
		default:
			progressBar.setVisibility(View.VISIBLE);
			networkErrorTv.setVisibility(View.GONE);
			emptyTv.setVisibility(View.GONE);
			break;
		}
	}
	
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// When the layout is shown again while in the error state, focus goes back to the error
		// text so retry stays one click away.
		if (visibility == View.VISIBLE && mState == STATE_NETWORK_ERROR) {
			networkErrorTv.requestFocus();
		}
	}

	
	public static interface OnLoadingLayoutListener {
		void onReLoad(LoadingLayout loadingLayout);
	}
}
