/*
 * A HorizontalScrollView whose constructors only turn on smooth scrolling; moving to the focused
 * child is the base class's own work.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Holds a MetroLayout; scrolls smoothly to keep the focused card in sight.
 */
public class SmoothHorizontalScrollView extends HorizontalScrollView {

    public SmoothHorizontalScrollView(Context context) {
        // Delegates, so the setting is made in one place.
        this(context, null);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
    }
}
