/*
 * A base activity that takes a serialized DisplayItem from the launching Intent and offers static
 * helpers that build an EmptyLoadingView and add it to a RelativeLayout parent. The item,
 * loading-view and loader fields are protected so subclasses can share them, but only item is
 * assigned here.
 */
package com.tv.ui.metro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.tv.ui.metro.loader.BaseGsonLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.view.EmptyLoadingView;

public class DisplayItemActivity extends FragmentActivity {
    protected DisplayItem item;
    protected EmptyLoadingView mLoadingView;
    protected BaseGsonLoader mLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        item = (DisplayItem)intent.getSerializableExtra("item");
    }
    
    /**
     * Delegates with CENTER_IN_PARENT as the layout rule, so the view is centered in the parent.
     */
    public static EmptyLoadingView makeEmptyLoadingView(Context context, RelativeLayout parentView) {
        return makeEmptyLoadingView(context, parentView, RelativeLayout.CENTER_IN_PARENT);
    }
    
    /**
     * The vertical argument is any RelativeLayout rule constant passed to addRule, for example
     * ALIGN_PARENT_TOP. The view is sized MATCH_PARENT both ways, and its content is centered
     * through gravity.
     */
    public static EmptyLoadingView makeEmptyLoadingView(Context context, RelativeLayout parentView, int vertical) {
        EmptyLoadingView emptyView = new EmptyLoadingView(context);
        emptyView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(vertical);
        // The view is already attached when it is returned, so callers must not add it again.
        parentView.addView(emptyView, params);
        return emptyView;

    }

}
