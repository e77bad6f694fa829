/*
 * Handler on the given looper that sets the activity's messageReceived flag for every message. It
 * then passes the message on to the default Handler handling.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;
	
    MainHandler (MainActivity activity, Looper looper) {
       super(looper);
       this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.messageReceived = true;
        super.handleMessage(msg);
    }
}
