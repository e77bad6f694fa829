/*
 * Builds a MineView tile titled with a given id, styled with a dark blue background, the normal
 * account photo as logo and focus enabled, and ties the MineView onResume, onStop and onDestroy
 * hooks to window visibility and detachment.
 */
package com.tv.ui.metro.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tv.ui.metro.R;

/**
 * This class descript a mine module view.
 * 
 */

public class UserView extends MineView {

	private String mSummary;
	private int mBgId;
	private String mXiaomiId;
	private int mLogoId;

	public UserView(Context context, String xiaomiId) {
		super(context);
		// The cast throws ClassCastException unless context is an Activity; it is stored before
		// initUI, which hands it to onCreateView.
		_activity = (Activity) context;
		initUI();
		setItemTitle(xiaomiId);
		setItemSummary(mSummary);
	}

	public Activity getActivity() {
		return _activity;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initUI();
	}

	private void initUI() {
		setBackgroundColor(getResources().getColor(
				android.R.color.holo_blue_dark));
		setLogoPhoto(R.drawable.account_photo_normal);
		setFocusable(true);
		onCreateView(_activity);
		requestLayout();
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {

			onResume();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		onStop();
		onDestroy();
	}

	private Activity _activity;

	@Override
	public void onCreateView(Activity context) {
		_activity = context;
	}
}
