/*
 * When the empty loading view asks to reload, restarts the tabs loader with the activity as its
 * callbacks, so the tab data is fetched again rather than reused from the running loader.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.tv.ui.metro.view.EmptyLoadingView;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.loader.TabsLoader;

class MainReloadListener implements EmptyLoadingView.OnLoadingListener {
	final MainActivity activity;
	
	MainReloadListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onReLoad(EmptyLoadingView view) {
        Logger.debug(this, "reload tab data!");
        activity.getSupportLoaderManager().restartLoader(TabsLoader.cacheVersion, null, activity);
    }
}
