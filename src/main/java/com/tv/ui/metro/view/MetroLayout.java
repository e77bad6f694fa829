/*
 * A FrameLayout that places each card by margins: addItemView sizes it by type and puts it after
 * the right end of its row, which rowEnds remembers per row. Every card gets this layout as its
 * focus listener, which moves the MetroCursorView frame. clearItems must run before a new set of
 * cards is added, or their rows would start after the old ones.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tv.ui.metro.R;

/**
 * Lays cards out in rows, each new card to the right of the last one in its row. Size 1 is a
 * square card, 2 a wide one and 3 a tall one; rows are as high as the card placed in them.
 */
public class MetroLayout extends FrameLayout implements View.OnFocusChangeListener {

    private MetroCursorView cursorView;
    /**
     * Per row, the right edge in pixels of the last card placed there; a row not used yet reads 0.
     */
    private final SparseIntArray rowEnds = new SparseIntArray();

    public MetroLayout(Context context) {
        this(context, null);
    }

    public MetroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMetroCursorView(MetroCursorView view) {
        cursorView = view;
    }

    public void clearItems() {
        removeAllViews();
        rowEnds.clear();
    }

    public View addItemView(View view, int size, int posRow, int paddingHori) {
        int width;
        int height;
        // Any size other than 2 or 3 gives a square card.
        switch (size) {
            case 2:
                width = getResources().getDimensionPixelSize(R.dimen.ITEM_H_WIDTH);
                height = getResources().getDimensionPixelSize(R.dimen.ITEM_H_HEIGHT);
                break;
            case 3:
                width = getResources().getDimensionPixelSize(R.dimen.ITEM_V_WIDTH);
                height = getResources().getDimensionPixelSize(R.dimen.ITEM_V_HEIGHT);
                break;
            default:
                width = getResources().getDimensionPixelSize(R.dimen.ITEM_NORMAL_SIZE);
                height = width;
                break;
        }
        LayoutParams params = new LayoutParams(width, height);
        // Example: with padding 10 and width 100, the first card in row 0 gets left 10 and the row
        // end becomes 110; the next card gets left 120.
        params.leftMargin = rowEnds.get(posRow) + paddingHori;
        // The top depends on this card's own height; for example posRow 1, height 100 and padding
        // 10 give top 120.
        params.topMargin = posRow * (height + paddingHori) + paddingHori;
        rowEnds.put(posRow, params.leftMargin + width);
        // Made focusable here so the remote can move onto any card, whatever view is passed in.
        view.setFocusable(true);
        // This replaces any focus listener the card already had.
        view.setOnFocusChangeListener(this);
        addView(view, params);
        return view;
    }

    /**
     * Focuses the first card.
     */
    public void focusMoveToLeft() {
        if (getChildCount() > 0) {
            // Child 0 is the first card added.
            View first = getChildAt(0);
            first.requestFocus();
            if (cursorView != null) {
                // Set directly as well, since requestFocus on a card that already has focus fires
                // no focus change.
                cursorView.setFocusView(first);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (cursorView == null) {
            return;
        }
        if (hasFocus) {
            cursorView.setFocusView(v);
        } else {
            cursorView.setUnFocusView(v);
        }
    }
}
