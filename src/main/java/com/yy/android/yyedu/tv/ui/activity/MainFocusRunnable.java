package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;

class MainFocusRunnable implements Runnable {
	/**
	 * Requests focus on the stored view when run; the result is ignored.
	 */
	final MainActivity activity;
	final View view;
	
    MainFocusRunnable(MainActivity mainactivity, View focusview) {
        activity = mainactivity;
        view = focusview;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
