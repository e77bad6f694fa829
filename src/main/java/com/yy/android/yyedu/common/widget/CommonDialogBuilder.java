/*
 * Collects dialog settings in a DialogParams through chained setters that each return this, and
 * create() turns them into a CommonDialog2 by copying the params and then setting cancel
 * behaviour.
 */
package com.yy.android.yyedu.common.widget;

import android.content.Context;

public class CommonDialogBuilder {

    private final DialogParams params;

    public CommonDialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public CommonDialogBuilder setTitle(int id) {
        // The resource id is resolved to text at once through the builder's context.
        params.title = params.context.getText(id);
        return this;
    }

    public CommonDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public CommonDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public CommonDialogBuilder setPositiveButton(int id, ButtonClickListener listener) {
        params.positiveText = params.context.getText(id);
        params.positiveListener = listener;
        return this;
    }

    public CommonDialogBuilder setNegativeButton(int id, ButtonClickListener listener) {
        params.negativeText = params.context.getText(id);
        params.negativeListener = listener;
        return this;
    }

    public CommonDialog2 create() {
        CommonDialog2 dialog = new CommonDialog2(params.context);
        params.apply(dialog);
        dialog.setCancelable(params.cancelable);
        // No method here sets cancelOnTouchOutside, so outside touches cancel the dialog only when
        // it is cancelable.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(params.cancelOnTouchOutside);
        }
        return dialog;
    }
}
