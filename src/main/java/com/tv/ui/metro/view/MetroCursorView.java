/*
 * Keeps one target view and strokes a 6-pixel rectangle over it in onDraw. setFocusView and
 * setUnFocusView change the target and call invalidate, since the frame is drawn only in onDraw.
 * Nothing is drawn before a view is given, or while that view is not shown.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a frame around the focused card. It lies over the cards, in the same parent or one that
 * holds them, and reads their place on screen at each draw.
 */
public class MetroCursorView extends View {

    private static final int FRAME_WIDTH = 6;
    private final Paint paint = new Paint();
    /**
     * A reference only; this view does not own the card.
     */
    private View focusView;
    /**
     * Reused buffers, so onDraw allocates nothing.
     */
    private final int[] location = new int[2];
    private final int[] own = new int[2];

    public MetroCursorView(Context context) {
        this(context, null);
    }

    public MetroCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(FRAME_WIDTH);
    }

    public void setFocusView(View view) {
        focusView = view;
        invalidate();
    }

    /**
     * Drops the frame when it is on this view.
     */
    public void setUnFocusView(View view) {
        // The check stops a late focus loss on one card from wiping the frame just set on the
        // next, whatever order the two events come in.
        if (view != null && view == focusView) {
            focusView = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isShown is false when the card or any parent is hidden, so no frame is left behind.
        if (focusView != null && focusView.isShown()) {
            focusView.getLocationInWindow(location);
            getLocationInWindow(own);
            // Window coordinates of both views are subtracted to get the card's place on this
            // canvas; a card at 200,150 and this view at 20,50 give left 180 and top 100.
            int left = location[0] - own[0];
            int top = location[1] - own[1];
            canvas.drawRect(left, top, left + focusView.getWidth(), top + focusView.getHeight(), paint);
        }
    }
}
