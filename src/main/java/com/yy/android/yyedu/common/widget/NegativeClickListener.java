/*
 * Handles a click on the dialog's negative button: it dismisses the dialog and then, if a negative
 * listener is set, calls it with which set to 2.
 */
package com.yy.android.yyedu.common.widget;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CommonDialog2 dialog;

    NegativeClickListener(CommonDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.negativeListener != null) {
            dialog.negativeListener.onButtonClick(dialog, 2);
        }
    }
}
