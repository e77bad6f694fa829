/*
 * Loads category details from the category/info.php endpoint by posting a caller-supplied JSON
 * string as the single form field req, and lets Gson parse the reply into GenericCategoryDetail.
 * The request JSON comes from the constructor or from setRequestJson and has to be set before
 * loadDataByGson runs. Failures go to CategoryErrorListener, which reports them as feedback.
 */
package com.yy.android.yyedu.tv.loader;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.VolleyHelper;
import com.tv.ui.metro.loader.BaseGsonLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.yy.android.yyedu.tv.UrlBuilder;
import com.yy.android.yyedu.tv.model.GenericCategoryDetail;
import com.yy.android.yyedu.tv.request.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class CategoryLoader extends BaseGsonLoader<GenericCategoryDetail> {

    private String requestJson;

    @Override
    public void setCacheFileName() {
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public CategoryLoader(Context context, DisplayItem displayItem) {
        // Leaves requestJson null until setRequestJson is called; a load before that puts a null
        // value under req.
        this(context, displayItem, null);
    }

    public CategoryLoader(Context context, DisplayItem displayItem, String requestJson) {
        super(context, displayItem);
        this.requestJson = requestJson;
        setOuterErrorListener(new CategoryErrorListener(this, context));
    }

    @Override
    public void setLoaderURL(DisplayItem displayItem) {
        calledURL = UrlBuilder.buildUrl("v1.0",
                "category/info.php");
    }

    @Override
    protected void loadDataByGson() {
        RequestQueue requestQueue = VolleyHelper.getInstance(getContext().getApplicationContext())
                .getAPIRequestQueue();
        Map<String, String> request = new HashMap<String, String>(1);

        request.put("req", requestJson);

        GsonRequest<GenericCategoryDetail> gsonRequest = new GsonRequest<GenericCategoryDetail>(
                calledURL,
                new CategoryTypeToken(this).getType(),
                null,
                request,
                listener,
                errorListener);

        requestQueue.add(gsonRequest);
    }
}
