/*
 * An OverScroller whose startScroll calls always run for the stored mDuration, which defaults to
 * 500 ms and can be changed through setTime.
 */
package com.tv.ui.metro;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

public class HorizontalScroller extends OverScroller {
    private int mDuration = 500;
    
    public HorizontalScroller(Context context, Interpolator i) {
        super(context, i);
    }
    
    
    public int getTime() {
        return mDuration;
    }

    public void setTime(int duration) {
        mDuration = duration;
    }

    /**
     * The caller's duration is ignored: startScroll(0, 0, 100, 0, 200) still animates over
     * mDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Replaces OverScroller's default duration with mDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
    
    

}
