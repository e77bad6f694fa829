/*
 * Retry hook for the category page's empty/loading view: a reload restarts the detail loader,
 * which rebuilds its request with the activity's current page number.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.tv.ui.metro.view.EmptyLoadingView;

class CategoryReloadListener implements EmptyLoadingView.OnLoadingListener {
	final CategoryDetailActivity activity;

	CategoryReloadListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReLoad(EmptyLoadingView view) {
		activity.getSupportLoaderManager().restartLoader(CategoryDetailActivity.DETAIL_LOADER, null, activity);
	}
}
