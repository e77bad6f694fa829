/*
 * Lets GridView handle each key first, comparing the first visible position before and after: a
 * change calls the onScrollPage hook. It then checks the selection, so the listener is told after
 * every key that leaves the selection near the end, not just once.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.GridView;

/**
 * A grid moved by the D-pad. When a key turns the page (the first shown row changes) it calls
 * onScrollPage; when the selection reaches the last row it tells the OnPageScrollListener, so that
 * more can be loaded.
 */
public class PageScrollGridView extends GridView {

	private OnPageScrollListener onPageScrollListener;

	public PageScrollGridView(Context context) {
		this(context, null);
	}

	public PageScrollGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PageScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnPageScrollListener(OnPageScrollListener listener) {
		onPageScrollListener = listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int firstVisible = getFirstVisiblePosition();
		boolean handled = super.onKeyDown(keyCode, event);
		if (getFirstVisiblePosition() != firstVisible) {
			onScrollPage();
		}
		int selected = getSelectedItemPosition();
		// Counts from count minus columns, a negative position meaning none: e.g. 10 items in 4
		// columns gives 6, so positions 6 to 9 notify.
		if (selected >= 0 && selected >= getCount() - getNumColumns() && onPageScrollListener != null) {
			onPageScrollListener.onScrollLastPage(this);
		}
		return handled;
	}

	/**
	 * Called when a key turns the page.
	 */
	protected void onScrollPage() {
	}

	public interface OnPageScrollListener {
		void onScrollLastPage(PageScrollGridView gridView);
	}
}
