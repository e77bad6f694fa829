/*
 * Shows a topic page: a name, an indented summary, an optional background image and a horizontally
 * scrolling row of recommendation cards. onCreate reads the topic id from the launch URI's rid
 * parameter and, if present, starts a TopicLoader under id 1537. The loaded result goes to a
 * UI-thread task that either renders it or shows a network-error state. Without a URI or id
 * nothing loads and the loading layout keeps its initial state.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.ui.metro.R;
import com.tv.ui.metro.loader.BaseGsonLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.utils.ViewUtils;
import com.tv.ui.metro.view.MetroCursorView;
import com.tv.ui.metro.view.MetroLayout;
import com.tv.ui.metro.view.RecommendCardView;
import com.tv.ui.metro.view.SmoothHorizontalScrollView;
import com.yy.android.res.DimenRes;
import com.yy.android.res.DrawableRes;
import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.util.ImageLoaderUtil;
import com.yy.android.yyedu.tv.loader.TopicLoader;
import com.yy.android.yyedu.tv.model.GenericTopic;
import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

import java.util.Collections;

public class TopicActivity extends BaseFragmentActivity implements LoaderCallbacks<GenericTopic> {

	public MetroLayout metroLayout;
	SmoothHorizontalScrollView scrollView;
	protected BaseGsonLoader loader;
	private ImageView backgroundView;
	private TextView nameView;
	private TextView introView;
	LoadingLayout loadingLayout;
	View contentView;

	/**
	 * Set from the URI in onCreate and read by TopicRenderTask, which parses it as a long for
	 * reporting.
	 */
	String topicId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_topic);
		initViews();
		Uri uri = getIntent().getData();
		if (uri != null) { // 外部调用
			topicId = uri.getQueryParameter("rid");
			if (!TextUtils.isEmpty(topicId)) {
				loadingLayout.setState(LoadingLayout.STATE_LOADING);
				// Loader id 1537 must match the check in onCreateLoader.
				getSupportLoaderManager().initLoader(1537, null, this);
			}
		}
	}

	private void initViews() {
		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_layout);

		contentView = findViewById(ViewIds.content_layout);
		backgroundView = (ImageView) findViewById(ViewIds.bg_image);
		nameView = (TextView) findViewById(ViewIds.topic_name);
		introView = (TextView) findViewById(ViewIds.topic_introduce);

		// Content stays hidden until showTopic makes it visible.
		contentView.setVisibility(View.INVISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setLoadingLayoutListener(new TopicReloadListener(this));

		metroLayout = (MetroLayout) findViewById(R.id.metrolayout);
		metroLayout.setMetroCursorView((MetroCursorView) findViewById(R.id.metrocursor));
		scrollView = (SmoothHorizontalScrollView) findViewById(R.id.horizontalScrollView);
		scrollView.setFadingEdgeLength(getResources().getDimensionPixelSize(R.dimen.fading_edge));
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setFillViewport(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.unbindDrawables(findViewById(ViewIds.root_view));
	}

	@Override
	public Loader<GenericTopic> onCreateLoader(int id, Bundle args) {
		if (id == 1537) {
			loader = new TopicLoader(this, topicId);
			return loader;
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<GenericTopic> loader, GenericTopic data) {
		onTopicLoaded(loader, data);
	}

	public void onTopicLoaded(Loader<GenericTopic> loader, GenericTopic data) {
		// Only a result with at least one item is rendered; a null result, missing data or an
		// empty item list leads to the error state.
		if (data != null && data.data != null && data.data.items.size() > 0) {
			// Both outcomes go through runOnUiThread, so views change only on the UI thread.
			runOnUiThread(new TopicRenderTask(this, data));
		} else {
			runOnUiThread(new TopicErrorTask(this));
		}
	}

	@Override
	public void onLoaderReset(Loader<GenericTopic> loader) {
	}

	final void showTopic(GenericTopic data) {
		if (data != null) {
			contentView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);

			if (metroLayout != null) {
				// Earlier cards are cleared first so that a reload does not add them twice.
				metroLayout.clearItems();
			}

			nameView.setText(data.data.name);
			// Eight spaces indent the first line of the summary.
			introView.setText("        " + data.data.summary);

			if (!TextUtils.isEmpty(data.data.backgroundImg)) {
				ImageLoaderUtil.displayImage(this, backgroundView, data.data.backgroundImg, DrawableRes.bg_main);
			}

			int paddingHori = getResources().getDimensionPixelSize(DimenRes.topic_metro_padding);
			// Items are sorted in place by their natural order, so card order follows that
			// comparison rather than the order received.
			Collections.sort(data.data.items);
			for (DisplayItem item : data.data.items) {
				// Every card is forced onto row 0, so all cards form one horizontal row, each
				// added with size 3 and the topic padding.
				item._ui.layout.y = 0;
				View view = new RecommendCardView(this, 3).bindData(item);
				addCard(view, 3, item._ui.layout.y, paddingHori);
			}
		}
	}

	/**
	 * Overridable placement step; returns whatever the metro layout returns for the added view.
	 */
	protected View addCard(View view, int size, int posRow, int paddingHori) {

		return metroLayout.addItemView(view, size, posRow, paddingHori);

	}

	/**
	 * Called by TopicRenderTask right after showTopic, moving focus within the newly built cards.
	 */
	public void focusLeft() {
		metroLayout.focusMoveToLeft();
	}
}
