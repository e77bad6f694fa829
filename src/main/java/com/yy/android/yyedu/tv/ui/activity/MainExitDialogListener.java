/*
 * Exits the app when OK is pressed on the exit dialog, unless the activity is already finishing,
 * in which case the press does nothing.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.tv.ui.widget.ExitDialog;

class MainExitDialogListener implements ExitDialog.OnButtonClickListener {
	final MainActivity activity;
	
	MainExitDialogListener(MainActivity activity) {
	   this.activity = activity;
	}

    @Override
    public void onOkButtonClick(ExitDialog exitDialog) {
       if(!activity.isFinishing()) {
           activity.exitApp();
       }
    }
}
