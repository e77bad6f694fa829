/*
 * Moves focus to the given view when run, so it must run on the UI thread because it touches a
 * view.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;

class MainFocusRunnable implements Runnable {
	final MainActivity activity;
	final View view;
	
    MainFocusRunnable(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
