/*
 * Builds a TV home screen of a TabHost row over a ViewPager, which the nested TabsAdapter keeps in
 * step by index. onCreate wires the views, installs the factories the metro views call back into,
 * starts the tabs loader and fires two Volley posts, the system config and the update check,
 * answered through ResultCallback helper classes. Each loader delivery clears and rebuilds every
 * tab, the server's first, then the fixed user and about tabs.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.android.volley.toolbox.VolleyHelper;
import com.google.gson.Gson;
import com.tv.ui.metro.DisplayItemActivity;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;
import com.tv.ui.metro.view.EmptyLoadingView;
import com.tv.ui.metro.view.RecommendCardViewClickListenerFactory;
import com.tv.ui.metro.view.UserViewFactory;
import com.yy.android.res.Layouts;
import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.widget.CommonDialogBuilder;
import com.yy.android.yyedu.tv.App;
import com.yy.android.yyedu.tv.UrlBuilder;
import com.yy.android.yyedu.tv.loader.TabsLoader;
import com.yy.android.yyedu.tv.model.UpdateInfo;
import com.yy.android.yyedu.tv.model.req.SysConfigReq;
import com.yy.android.yyedu.tv.model.req.UpdateReq;
import com.yy.android.yyedu.tv.model.res.SysConfigRes;
import com.yy.android.yyedu.tv.model.res.UpdateRes;
import com.yy.android.yyedu.tv.protocol.ApiConfig;
import com.yy.android.yyedu.tv.request.GsonRequest;
import com.yy.android.yyedu.tv.request.ResultCallback;
import com.yy.android.yyedu.tv.request.ResultListener;
import com.yy.android.yyedu.tv.ui.feedback.FeedbackFragment;
import com.yy.android.yyedu.tv.ui.widget.ExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页: the server's tabs, each a page of cards, then the user tab and the about tab. At start it
 * also asks for the system config (the logo) and for a newer version.
 */
public class MainActivity extends BaseFragmentActivity implements LoaderCallbacks<GenericSubjectItem<DisplayItem>> {

	boolean messageReceived = false;
	final MainUpdateDownloadListener downloadListener = new MainUpdateDownloadListener(this);
	ImageView logoView;
	private TabHost tabHost;
	private TabsAdapter tabsAdapter;
	private EmptyLoadingView emptyView;
	/**
	 * Bound to the main looper; onLoadFinished uses it to run the focus step after the rebuilt tab
	 * row is in place.
	 */
	private MainHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_main);
		logoView = (ImageView) findViewById(ViewIds.mark_logo);
		tabHost = (TabHost) findViewById(ViewIds.main_tabs_container);
		// When a TabHost is found by id, setup must run before any tab is added; TabsAdapter adds
		// them later.
		tabHost.setup();
		// The adapter makes itself the tab listener and the pager's adapter and page listener, so
		// it needs the set-up host.
		tabsAdapter = new TabsAdapter(this, tabHost, (ViewPager) findViewById(ViewIds.pager));
		handler = new MainHandler(this, getMainLooper());

		// MainTabFragment reads UserViewFactory to fill the user page; both factories are set
		// before the loader starts.
		UserViewFactory.getInstance().setFactory(new MainUserViewCreator(this));
		RecommendCardViewClickListenerFactory.getInstance().setFactory(new MainRecommendClickFactory(this));

		// initLoader calls onCreateLoader at once, which hands emptyView to the loader, so the
		// view must exist first.
		emptyView = DisplayItemActivity.makeEmptyLoadingView(this, (RelativeLayout) findViewById(ViewIds.content_layout));
		emptyView.setOnLoadingListener(new MainReloadListener(this));
		// TabsLoader.cacheVersion is used as the loader id; refresh restarts the same id.
		getSupportLoaderManager().initLoader(TabsLoader.cacheVersion, null, this);

		SysConfigReq configReq = new SysConfigReq();
		configReq.channel = App.channel;
		configReq.platform = Integer.valueOf(App.PLATFORM);
		configReq.appId = App.APP_ID;
		configReq.versionId = App.versionCode;
		configReq.version = App.versionName;
		// The two posts run alongside the loader and wait for nothing; their answers may come in
		// either order.
		post("index/getSysConfig.php", configReq, SysConfigRes.class, new MainSysConfigCallback(this));

		UpdateReq updateReq = new UpdateReq();
		updateReq.channel = App.channel;
		updateReq.platform = Integer.valueOf(App.PLATFORM);
		updateReq.appId = App.APP_ID;
		updateReq.deviceId = ApiConfig.deviceId;
		updateReq.versionId = App.versionCode;
		updateReq.version = App.versionName;
		post("index/checkUpdate.php", updateReq, UpdateRes.class, new MainUpdateCallback(this));
	}

	/**
	 * Posts req as the "req" form field and hands the parsed answer to callback.
	 */
	private <T> void post(String path, Object req, Class<T> type, ResultCallback<T> callback) {
		// The form has one field, req, holding the whole request object as JSON, so the server
		// reads every value from it.
		Map<String, String> params = new HashMap<String, String>(1);
		params.put("req", new Gson().toJson(req));
		// One listener object serves as both the success and the error listener of the request.
		ResultListener<T> listener = new ResultListener<T>(callback);
		VolleyHelper.getInstance(this).getAPIRequestQueue()
				.add(new GsonRequest<T>(UrlBuilder.buildUrl("v1.0", path), type, null, params, listener, listener));
	}

	@Override
	public Loader<GenericSubjectItem<DisplayItem>> onCreateLoader(int id, Bundle args) {
		TabsLoader loader = new TabsLoader(this, null);
		loader.setProgressNotifiable(emptyView);
		return loader;
	}

	/**
	 * Comes with the cached tabs, then with the server's: each time the tabs are built anew.
	 */
	@Override
	public void onLoadFinished(Loader<GenericSubjectItem<DisplayItem>> loader, GenericSubjectItem<DisplayItem> data) {
		// A null result or a missing tab list leaves the current tabs as they are instead of
		// clearing them.
		if (data == null || data.data == null) {
			return;
		}
		// Clearing first keeps the second delivery from adding its tabs after the first's.
		tabsAdapter.clear();
		for (DisplayItem tab : data.data) {
			Bundle args = new Bundle();
			args.putSerializable("item", tab);
			tabsAdapter.addTab(tabHost.newTabSpec(tab.name).setIndicator(tab.name), MainTabFragment.class, args);
		}
		String user = getString(Strings.user_tab);
		// Null args is what makes MainTabFragment fill this page from UserViewFactory; e.g. three
		// server tabs give five tabs here, about last at index 4.
		tabsAdapter.addTab(tabHost.newTabSpec(user).setIndicator(user), MainTabFragment.class, null);
		String about = getString(Strings.about);
		tabsAdapter.addTab(tabHost.newTabSpec(about).setIndicator(about), FeedbackFragment.class, null);
		// The tab row hands its focus to the chosen tab, the first one after a rebuild.
		handler.post(new MainFocusRunnable(this, tabHost.getTabWidget()));
	}

	@Override
	public void onLoaderReset(Loader<GenericSubjectItem<DisplayItem>> loader) {
	}

	/**
	 * Loads the tabs again, as the empty view's reload does.
	 */
	public void refresh() {
		// restartLoader drops the running loader and makes a new one through onCreateLoader; its
		// result again clears and rebuilds the tabs.
		getSupportLoaderManager().restartLoader(TabsLoader.cacheVersion, null, this);
	}

	void showUpdateDialog(UpdateInfo info) {
		boolean force = info.force == 1;
		// Only force equal to 1 makes the dialog forced: it cannot be cancelled by back and its
		// negative button reads exit; otherwise it can, and reads later.
		new CommonDialogBuilder(this)
				.setTitle(Strings.version_update)
				.setMessage(info.updateInfo)
				.setCancelable(!force)
				.setPositiveButton(Strings.version_update_now, new MainForceUpdateDialogListener(this, info))
				.setNegativeButton(force ? Strings.exit : Strings.version_update_later,
						new MainOptionalUpdateDialogListener(this, info))
				.create().show();
	}

	/**
	 * The key CheckedVersionStore keeps for a version put off, e.g. "1.2_12".
	 */
	String buildVersionKey(String version, int versionId) {
		return version + "_" + versionId;
	}

	void exitApp() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity by itself; leaving goes through
		// the dialog.
		new ExitDialog(this, new MainExitDialogListener(this)).show();
	}

	/**
	 * A support fragment pager adapter that keeps the tab row and the pages in step: choosing a tab shows its page, and paging chooses
	 * its tab.
	 */
	static final class TabsAdapter extends FragmentStatePagerAdapter
			implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
		private final Context context;
		private final TabHost tabHost;
		private final ViewPager viewPager;
		/**
		 * Index i here is tab i of the row and page i of the pager; the listeners below go by
		 * index and rely on this.
		 */
		private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

		TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
			super(activity.getSupportFragmentManager());
			context = activity;
			this.tabHost = tabHost;
			viewPager = pager;
			tabHost.setOnTabChangedListener(this);
			viewPager.setAdapter(this);
			viewPager.setOnPageChangeListener(this);
		}

		void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
			// TabHost refuses a spec without content, so each spec gets one before addTab.
			tabSpec.setContent(new MainTabContentFactory(this, context));
			tabs.add(new TabInfo(this, tabSpec.getTag(), clss, args));
			// The pager learns of the page before tabHost.addTab, because adding the first tab
			// makes it current and fires onTabChanged, moving the pager there.
			notifyDataSetChanged();
			tabHost.addTab(tabSpec);
		}

		void clear() {
			tabs.clear();
			notifyDataSetChanged();
			tabHost.clearAllTabs();
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo info = tabs.get(position);
			// instantiate hands args to the new fragment as its arguments.
			return Fragment.instantiate(context, info.clazz.getName(), info.args);
		}

		/**
		 * Every page is made anew when the tabs are rebuilt.
		 */
		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public void onTabChanged(String tabId) {
			// tabId is ignored; the current index is used, which matches the page index by the
			// order kept in tabs.
			viewPager.setCurrentItem(tabHost.getCurrentTab());
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the tab row from taking focus away from the page while it follows.
			TabWidget widget = tabHost.getTabWidget();
			int oldFocusability = widget.getDescendantFocusability();
			widget.setDescendantFocusability(TabWidget.FOCUS_BLOCK_DESCENDANTS);
			tabHost.setCurrentTab(position);
			widget.setDescendantFocusability(oldFocusability);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
