/*
 * Shows a category's items in a paged grid, loading one page at a time through a single loader id.
 * onCreate reads the category id from the launch URI's rid parameter and starts the loader;
 * onCreateLoader builds a JSON request for the current pageNo, and onDataLoaded appends the
 * returned items, advances pageNo and refreshes the grid on the UI thread. When the grid reaches
 * its last page, onScrollLastPage restarts the loader until the adapter holds totalCount items.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tv.ui.metro.DisplayItemActivity;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.view.EmptyLoadingView;
import com.tv.ui.metro.view.MetroCursorView;
import com.yy.android.res.Layouts;
import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.App;
import com.yy.android.yyedu.tv.loader.CategoryLoader;
import com.yy.android.yyedu.tv.model.CategoryDetail;
import com.yy.android.yyedu.tv.model.GenericCategoryDetail;
import com.yy.android.yyedu.tv.model.req.CategoryDetailReq;
import com.yy.android.yyedu.tv.ui.widget.MetroGridView;
import com.yy.android.yyedu.tv.ui.widget.PageScrollGridView;

import java.util.ArrayList;

public class CategoryDetailActivity extends BaseFragmentActivity
		implements LoaderCallbacks<GenericCategoryDetail>, PageScrollGridView.OnPageScrollListener {

	public static final int DETAIL_LOADER = 1538;
	private String categoryId;
	private TextView titleText;
	private MetroCursorView cursorView;
	private MetroGridView gridView;
	private CategoryLoader loader;
	CategoryAdapter adapter;
	private EmptyLoadingView emptyView;
	private CategoryDetail categoryDetail;
	/**
	 * Items from every page loaded so far; onDataLoaded appends each new page here.
	 */
	ArrayList<DisplayItem> items = new ArrayList<>(0);
	/**
	 * Next page to request, starting at 1; it advances only after a page returns items, so a
	 * failed or empty load retries the same page.
	 */
	private int pageNo = 1;
	private static final int PAGE_REC = 16;// 每页个数
	private int totalCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_category_detail);

		titleText = (TextView) findViewById(ViewIds.title_text);
		gridView = (MetroGridView) findViewById(ViewIds.metro_grid_view);
		cursorView = (MetroCursorView) findViewById(ViewIds.metro_cursor_view);
		gridView.setMetroCursorView(cursorView);
		adapter = new CategoryAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnPageScrollListener(this);
		gridView.setOnItemClickListener(itemClickListener);

		Intent intent = getIntent();
		categoryId = intent.getData().getQueryParameter("rid");

		// Without a category id nothing can be requested, so the activity closes.
		if (TextUtils.isEmpty(categoryId)) {
			Logger.warn(this, "Id error: %s", categoryId);
			finish();
		} else {
			// The empty/loading view is made only on this path; onCreateLoader passes it to the
			// loader as its progress target, so it must exist before initLoader.
			emptyView = DisplayItemActivity.makeEmptyLoadingView(this, (RelativeLayout) findViewById(ViewIds.content_layout));
			emptyView.setEmptyText(Strings.empty_text);
			emptyView.setOnLoadingListener(new CategoryReloadListener(this));
			getSupportLoaderManager().initLoader(DETAIL_LOADER, null, this);
		}
	}

	@Override
	public Loader<GenericCategoryDetail> onCreateLoader(int id, Bundle args) {
		// Each call builds a fresh loader whose request captures the current pageNo, so a restart
		// after pageNo++ fetches the next page; after page 1 succeeds, the restart asks for page 2
		// with 16 items.
		if (id == DETAIL_LOADER) {
			loader = new CategoryLoader(this, null);
			loader.setProgressNotifiable(emptyView);
			Gson gson = new Gson();
			CategoryDetailReq req = new CategoryDetailReq();
			req.id = categoryId;
			req.pageNo = pageNo;
			req.pageRec = PAGE_REC;
			req.channel = App.channel;
			req.appId = App.APP_ID;
			req.platform = Integer.valueOf(App.PLATFORM);
			Logger.debug(this, "Total count: req: %s", gson.toJson(req));
			loader.setRequestJson(gson.toJson(req));
			return loader;
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<GenericCategoryDetail> loader, GenericCategoryDetail data) {
		onDataLoaded(loader, data);
	}

	/**
	 * A null result, or one without data or items, shows the generic empty text only while nothing
	 * has loaded yet (pageNo 1); later failures keep the items already shown.
	 */
	public void onDataLoaded(Loader<GenericCategoryDetail> loader, GenericCategoryDetail data) {
		if (data != null && data.data != null && data.data.items != null) {
			categoryDetail = data.data;
			titleText.setText(categoryDetail.name);
			totalCount = categoryDetail.totalCnt;
			// A first page that comes back empty shows the course-empty message instead of the
			// generic one.
			if (categoryDetail.items != null && !categoryDetail.items.isEmpty()) {
				pageNo++;
				Logger.debug(this, "Total count: %d Item size: %d ", categoryDetail.totalCnt, categoryDetail.items.size());
				items.addAll(categoryDetail.items);
				runOnUiThread(new CategoryDetailRefreshTask(this));
			} else {
				if (pageNo == 1) {
					emptyView.setEmptyText(Strings.course_empty);
				}
			}
		} else {
			if (pageNo == 1) {
				emptyView.setEmptyText(Strings.empty_text);
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<GenericCategoryDetail> loader) {
	}

	/**
	 * Set at field initialization, so it already exists when onCreate registers it with the grid.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onScrollLastPage(PageScrollGridView gridView) {
		Logger.debug(this, "load more data now");
		// Paging stops once the adapter holds at least totalCount items; with totalCount 40 and 32
		// items shown a third page is requested, while at 48 it is not.
		if (this.totalCount <= adapter.getCount()) {
			Logger.debug(this, "No more data!");
		} else {
			getSupportLoaderManager().restartLoader(DETAIL_LOADER, null, this);
		}
	}
}
