package com.yy.android.yyedu.common.widget;

/**
 * Called after the dialog has already been dismissed.
 */
public interface ButtonClickListener {

    /**
     * This method will be called when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which 1 for the left button, 2 for the right button.
     */
    public void onButtonClick(CommonDialog2 dialog, int which);
}
