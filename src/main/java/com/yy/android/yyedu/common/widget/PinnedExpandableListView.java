package com.yy.android.yyedu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list that draws a header view over its top rows. The header is not a child; the
 * adapter decides whether it is shown and how.
 */
public class PinnedExpandableListView extends ExpandableListView {

    private static final String TAG = PinnedExpandableListView.class.getSimpleName();

    private View pinnedHeaderView;

    private int pinnedHeaderWidth;

    private int pinnedHeaderHeight;

    /**
     * Adapter extension of a {@link PinnedExpandableListAdapter}, we must access in the listener when scrolling.
     */
    private PinnedExpandableListAdapter pinnedAdapter;

    /**
     * Set by configurePinnedHeaderView, and cleared when the header view is removed. It stays
     * false until the first call.
     */
    private boolean pinnedHeaderVisible;


    public PinnedExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pinnedHeaderView != null) {
            // Reset to the top first, then reconfigure so a pushed-up offset is applied again
            // after layout.
            pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            configurePinnedHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            // Measured with the list's own specs, so the header can be as wide as the list.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
            pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so the header covers them.
        super.dispatchDraw(canvas);
        if (pinnedHeaderVisible) {
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter fails this check too and throws.
        if (!(adapter instanceof PinnedExpandableListAdapter)) {
            throw new IllegalArgumentException(PinnedExpandableListView.class.getSimpleName() + " must use adapter of type " + PinnedExpandableListAdapter.class.getSimpleName());
        }

        // We need to clean the previous pinned adapter
        if (pinnedAdapter != null) {
            setOnScrollListener(null);
        }

        pinnedAdapter = (PinnedExpandableListAdapter) adapter;
        // The adapter becomes the scroll listener and replaces any listener set earlier by
        // callers.
        setOnScrollListener(pinnedAdapter);
        super.setAdapter(adapter);
    }

    @Override
    public ExpandableListAdapter getExpandableListAdapter() {
        // Returns the adapter passed to setAdapter.
        return pinnedAdapter;
    }

    public void setPinnedHeaderView(View pinnedHeaderView) {
        this.pinnedHeaderView = pinnedHeaderView;
        if (this.pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        } else {
            pinnedHeaderVisible = false;
        }
        requestLayout();
    }

    /**
     * The adapter must be set before a header view is laid out, because the adapter is used here
     * without a null check. Called from onScroll and onLayout with the list's flat position, which
     * counts group rows too; it is turned into the adapter's child-only position first, a group
     * row counting as its group's first child.
     */
    public void configurePinnedHeaderView(int firstVisiblePosition) {
        if (pinnedHeaderView != null) {
            long packed = getExpandableListPosition(firstVisiblePosition);
            if (packed != PACKED_POSITION_VALUE_NULL) {
                firstVisiblePosition = pinnedAdapter.getPositionForSection(getPackedPositionGroup(packed))
                        + Math.max(getPackedPositionChild(packed), 0);
            }
            int state = pinnedAdapter.getPinnedHeaderState(firstVisiblePosition);
            Log.i(TAG, "State: " + state);
            switch (state) {
                case PinnedExpandableListAdapter.PINNED_HEADER_GONE: {
                    pinnedHeaderVisible = false;
                    break;
                }

                case PinnedExpandableListAdapter.PINNED_HEADER_VISIBLE: {
                    // Full opacity.
                    pinnedAdapter.configurePinnedHeader(pinnedHeaderView, firstVisiblePosition, 255);
                    // Move the header back to the top if it was pushed up before.
                    if (pinnedHeaderView.getTop() != 0) {
                        pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
                    }
                    pinnedHeaderVisible = true;
                    break;
                }

                case PinnedExpandableListAdapter.PINNED_HEADER_PUSHED_UP:
                    View firstChild = getChildAt(0);
                    // With no rows laid out yet, visibility and position stay as they were.
                    if (firstChild != null) {
                        int bottom = firstChild.getBottom();
                        int headerHeight = pinnedHeaderView.getHeight();
                        int y;
                        int alpha;
                        // The header follows the first row's bottom edge upward and fades with it.
                        // With height 60 and bottom 20, y = -40 and alpha = 20*255/60 = 85.
                        if (bottom < headerHeight) {
                            y = (bottom - headerHeight);
                            alpha = (headerHeight + y) * 255 / headerHeight;
                        } else {
                            y = 0;
                            alpha = 255;
                        }

                        // Update the position of the pin.
                        pinnedAdapter.configurePinnedHeader(pinnedHeaderView, firstVisiblePosition, alpha);
                        if (pinnedHeaderView.getTop() != y) {
                            // Relaid out only when the offset changes.
                            pinnedHeaderView.layout(0, y, pinnedHeaderWidth, pinnedHeaderHeight + y);
                        }
                        pinnedHeaderVisible = true;
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
