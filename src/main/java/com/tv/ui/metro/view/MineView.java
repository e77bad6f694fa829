/*
 * A vertical, centered stack, built in code, of a logo image and two white texts, which the
 * setters fill.
 */
package com.tv.ui.metro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tile of the user tab: logo, title and summary. Subclasses hook into the page's life through
 * onCreateView, onResume, onStop and onDestroy, which do nothing here.
 */
public class MineView extends LinearLayout {

	private final ImageView logoView;
	private final TextView titleView;
	private final TextView summaryView;

	public MineView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		logoView = new ImageView(context);
		// The children are added in this order, so the logo sits on top, then the title, then the
		// summary.
		addView(logoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		summaryView = new TextView(context);
		summaryView.setTextColor(Color.WHITE);
		addView(summaryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * A null title shows as empty text.
	 */
	public void setItemTitle(String title) {
		titleView.setText(title);
	}

	public void setItemSummary(String summary) {
		summaryView.setText(summary);
	}

	/**
	 * resId is a drawable resource; the image keeps its own size because the logo is wrap_content.
	 */
	public void setLogoPhoto(int resId) {
		logoView.setImageResource(resId);
	}

	/**
	 * Empty here; a subclass overrides it to build on the activity it is given.
	 */
	public void onCreateView(Activity activity) {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
