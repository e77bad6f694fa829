/*
 * Holds the values a dialog is built from and copies them into a CommonDialog2 with apply,
 * skipping null fields so the dialog keeps its own defaults. The two cancel flags are not copied
 * here; the builder reads them.
 */
package com.yy.android.yyedu.common.widget;

import android.content.Context;
import android.view.View;

public class DialogParams {

    public final Context context;

    public boolean cancelable;

    public boolean cancelOnTouchOutside;

    public CharSequence title;

    public CharSequence message;

    public View customView;

    public CharSequence positiveText;

    public CharSequence negativeText;

    public ButtonClickListener positiveListener;

    public ButtonClickListener negativeListener;


    public DialogParams(Context context) {
        this.context = context;
    }

    public void apply(CommonDialog2 dialog) {
        if (title != null) {
            dialog.setTitle(title);
        }

        if (message != null) {
            dialog.setMessage(message);
        }

        if (customView != null) {
            dialog.setCustomView(customView);
        }

        // A listener is copied only together with its button text, so a listener given without
        // text is dropped.
        if(positiveText != null){
            dialog.setPositiveText(positiveText);
            dialog.setPositiveListener(positiveListener);
        }

        if (negativeText != null) {
            dialog.setNegativeText(negativeText);
            dialog.setNegativeListener(negativeListener);
        }
    }
}
