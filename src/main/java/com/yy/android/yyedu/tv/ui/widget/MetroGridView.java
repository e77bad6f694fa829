/*
 * A grid that drives a MetroCursorView focus highlight from item selection. Its own selection
 * listener, installed in the constructor through super, points the cursor at each newly selected
 * item view and keeps a weak reference to that view. onScrollPage then tells the cursor to unfocus
 * the remembered view. Until setMetroCursorView is called, neither step has any effect.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.tv.ui.metro.view.MetroCursorView;
import com.yy.android.yyedu.common.log.Logger;

import java.lang.ref.WeakReference;

public class MetroGridView extends PageScrollGridView {
	public MetroGridView(Context context) {
		this(context, null);
	}

	public MetroGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MetroGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnItemSelectedListener(onItemSelectedListener);
	}

	MetroCursorView mMetroCursorView;
	/**
	 * Weak so that a stored item view is not kept alive by this grid; get() may return null once
	 * the view is collected.
	 */
	WeakReference<View> mFocusViewRef;

	public void setMetroCursorView(MetroCursorView metroCursorView) {
		this.mMetroCursorView = metroCursorView;
	}

	private OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Logger.debug(this, "onItemSelected pos: %d ", position);
			if (mMetroCursorView != null) {
				mMetroCursorView.setFocusView(view);
				if (mFocusViewRef != null) {
					// The old reference is cleared before being replaced, so only the latest
					// selected view is tracked.
					mFocusViewRef.clear();
					mFocusViewRef = null;
				}
				mFocusViewRef = new WeakReference<View>(view);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {


		}
	};

	/**
	 * Passes the last selected view to the cursor, or null if that view has already been
	 * collected.
	 */
	protected void onScrollPage() {
		if(mMetroCursorView!=null&&mFocusViewRef!=null){
			mMetroCursorView.setUnFocusView(mFocusViewRef.get());
		}
	}

}
