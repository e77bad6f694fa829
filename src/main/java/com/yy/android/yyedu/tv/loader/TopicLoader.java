/*
 * Loads one topic from topic/info.php. The constructor builds a TopicReq from the topic id,
 * channel, app id and platform and turns it into JSON once. Every loadDataByGson call posts that
 * same string as the form field req. Gson parses the reply into GenericTopic, and errors go to
 * TopicErrorListener.
 */
package com.yy.android.yyedu.tv.loader;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.VolleyHelper;
import com.google.gson.Gson;
import com.tv.ui.metro.loader.BaseGsonLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.yy.android.yyedu.tv.App;
import com.yy.android.yyedu.tv.UrlBuilder;
import com.yy.android.yyedu.tv.model.GenericTopic;
import com.yy.android.yyedu.tv.model.req.TopicReq;
import com.yy.android.yyedu.tv.request.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class TopicLoader extends BaseGsonLoader<GenericTopic> {

    private String requestJson;

    @Override
    public void setCacheFileName() {
    }

    public TopicLoader(Context context, String topicId) {
        // No DisplayItem is passed to the base loader; setLoaderURL does not use one anyway.
        super(context, null);
        TopicReq request = new TopicReq();
        request.id = topicId;
        request.channel = App.channel;
        request.appId = "YOUR_APP_ID";
        // Integer.valueOf throws NumberFormatException here, during construction, if App.PLATFORM
        // is not a decimal number.
        request.platform = Integer.valueOf(App.PLATFORM);
        requestJson = new Gson().toJson(request);
        setOuterErrorListener(new TopicErrorListener(this, context));
    }

    @Override
    public void setLoaderURL(DisplayItem displayItem) {
        calledURL = UrlBuilder.buildUrl("v1.0",
                "topic/info.php");
    }

    @Override
    protected void loadDataByGson() {
        RequestQueue requestQueue = VolleyHelper.getInstance(getContext().getApplicationContext())
                .getAPIRequestQueue();
        Map<String, String> request = new HashMap<String, String>(1);

        request.put("req", requestJson);

        GsonRequest<GenericTopic> gsonRequest = new GsonRequest<GenericTopic>(
                calledURL,
                new TopicTypeToken(this).getType(),
                null,
                request,
                listener,
                errorListener);

        requestQueue.add(gsonRequest);
    }
}
