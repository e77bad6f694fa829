/*
 * Builds a cropped image that fills the card and a one-line name strip across its bottom. bindData
 * must run before any click: it stores the item, loads the back image through ImageLoaderUtil with
 * a default drawable, and picks the click listener. The default onClick parses the target param
 * with Gson and starts an ACTION_VIEW intent that carries the item.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tv.ui.metro.R;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.Params;
import com.yy.android.yyedu.common.util.ImageLoaderUtil;

/**
 * A card: the item's image with its name below. A click goes to the listener the app's factory
 * gives, else opens the item's target.
 */
public class RecommendCardView extends FrameLayout implements View.OnClickListener {

    private final ImageView imageView;
    private final TextView nameView;
    /**
     * Set by bindData; onClick reads it, so a click before binding throws NullPointerException.
     */
    private DisplayItem item;

    /**
     * size is the card's size in its MetroLayout, which sets its bounds.
     */
    public RecommendCardView(Context context, int size) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        // A translucent black strip keeps the white name readable over any image.
        nameView.setBackgroundColor(0x99000000);
        nameView.setGravity(Gravity.CENTER);
        nameView.setSingleLine(true);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setFocusable(true);
        setClickable(true);
    }

    public View bindData(DisplayItem item) {
        this.item = item;
        nameView.setText(item.name);
        // With no images or no back image, the url passed on is null.
        String url = item.images != null && item.images.back() != null ? item.images.back().url : null;
        ImageLoaderUtil.displayImage(getContext(), imageView, url, R.drawable.icon_normal_default);
        // The factory is asked at each bind, so a factory set later applies only to cards bound
        // after that.
        View.OnClickListener listener = RecommendCardViewClickListenerFactory.getInstance().getRecommendCardViewClickListener();
        setOnClickListener(listener != null ? listener : this);
        return this;
    }

    /**
     * Opens educontent://yyedutv/type?rid=id with the item as extra, as a category item does.
     */
    @Override
    public void onClick(View v) {
        // Needs a target with a param JSON; a missing target or param throws, and a param without
        // id puts the text null into the URI.
        Params params = new Gson().fromJson(item.target.param, Params.class);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Example: type course and param {"id":"42"} give the path course with rid=42.
        intent.setData(Uri.parse("educontent://yyedutv/" + item.target.type + "?rid=" + params.id));
        intent.putExtra("item", item);
        // NEW_TASK lets the start work from any context, not only from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
