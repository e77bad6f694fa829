/*
 * Static view helpers; unbindDrawables walks the tree depth first, children before their parent is
 * emptied.
 */
package com.tv.ui.metro.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewUtils {

    /**
     * Lets go of the drawables under view, so that a finished screen's images can be freed.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // Clearing the callback drops the drawable's reference back to the view.
            view.getBackground().setCallback(null);
            view.setBackgroundDrawable(null);
        }
        // AdapterView is skipped because its removeAllViews throws and its adapter owns its
        // children.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }
}
