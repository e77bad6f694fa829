/*
 * Loads the home screen tabs from index/getTabs.php and keeps a copy on disk. loadDataByGson posts
 * a JSON-encoded BaseReq as the field req. Its GsonRequest is told to store the reply in the cache
 * file named by setCacheFileName. getCache later rebuilds the tabs from that same file through
 * readCachedTabs, so a stored reply is available without the network.
 */
package com.yy.android.yyedu.tv.loader;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.VolleyHelper;
import com.google.gson.Gson;
import com.tv.ui.metro.loader.BaseGsonLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.App;
import com.yy.android.yyedu.tv.UrlBuilder;
import com.yy.android.yyedu.tv.model.req.BaseReq;
import com.yy.android.yyedu.tv.request.GsonRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TabsLoader extends BaseGsonLoader<GenericSubjectItem<DisplayItem>> {

    public static int cacheVersion = 1540;

    @Override
    public GenericSubjectItem<DisplayItem> getCache() {
        return readCachedTabs();
    }

    @Override
    public void setCacheFileName() {
        // The cache path is built from this name both when writing in loadDataByGson and when
        // reading in readCachedTabs, so the two stay matched.
        cacheFileName = "tabs_content.cache";
    }

    @Override
    public void setLoaderURL(DisplayItem displayItem) {
        calledURL = UrlBuilder.buildUrl("v1.0",
                "index/getTabs.php");
    }

    public TabsLoader(Context context, DisplayItem displayItem) {
        super(context, displayItem);
        setOuterErrorListener(new TabsErrorListener(this, context));
    }

    @Override
    protected void loadDataByGson() {
        RequestQueue requestQueue = VolleyHelper.getInstance(getContext().getApplicationContext())
                .getAPIRequestQueue();
        BaseReq baseReq = new BaseReq();
        baseReq.channel = App.channel;
        baseReq.appId = "YOUR_APP_ID";
        // Integer.valueOf throws NumberFormatException if App.PLATFORM is not a decimal number.
        baseReq.platform = Integer.valueOf(App.PLATFORM);

        Map<String, String> request = new HashMap<String, String>(1);
        request.put("req", new Gson().toJson(baseReq));
        // GsonRequest, which also writes the response to the cache file set by setCacheNeed
        GsonRequest<GenericSubjectItem<DisplayItem>> gsonRequest = new GsonRequest<GenericSubjectItem<DisplayItem>>(
                calledURL,
                new TabsTypeToken(this).getType(),
                null,
                request,
                listener,
                errorListener);

        // cacheDir + "/" + name points to the same file as new File(cacheDir, name) in
        // readCachedTabs.
        gsonRequest.setCacheNeed(getContext().getCacheDir() + "/" + cacheFileName);
        requestQueue.add(gsonRequest);
    }

    /**
     * Returns the cached tabs only when the file exists, is non-empty, parses, and holds at least
     * one data entry; otherwise it returns null. For example, a file holding {"data":[]} yields
     * null. Any exception, including a parse failure, is logged and also gives null.
     */
    public GenericSubjectItem<DisplayItem> readCachedTabs() {
        try {
            File file = new File(getContext().getCacheDir(),
                    cacheFileName);
            GenericSubjectItem<DisplayItem> item = null;
            if (file.exists()) {
                StringBuilder sb = readCacheFromFile(file.getAbsolutePath());
                String json = sb.toString();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    item = gson.fromJson(json, new CachedTabsTypeToken(this).getType());
                    if (item != null && item.data != null
                            && item.data.size() > 0) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        return null;
    }
}
