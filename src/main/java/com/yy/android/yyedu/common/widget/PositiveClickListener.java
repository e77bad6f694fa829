/*
 * Handles a click on the dialog's positive button: it dismisses the dialog and then, if a positive
 * listener is set, calls it with which set to 1.
 */
package com.yy.android.yyedu.common.widget;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final CommonDialog2 dialog;

    PositiveClickListener(CommonDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onButtonClick(dialog, 1);
        }
    }
}
