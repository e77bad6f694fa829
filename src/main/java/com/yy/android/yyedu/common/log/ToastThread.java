/*
 * Shows the crash toast from a thread of its own while the crashing thread waits. Looper.prepare
 * gives this thread the looper that Toast needs, and Looper.loop keeps it processing so the toast
 * is displayed.
 */
package com.yy.android.yyedu.common.log;

import android.os.Looper;
import android.widget.Toast;

import com.yy.android.yyedu.common.Strings;

class ToastThread extends Thread {
    final CrashHandler crashHandler;
    ToastThread(CrashHandler crashHandler){
        super();
        this.crashHandler = crashHandler;
    }
   @Override
   public void run() {
     Looper.prepare();
     Toast.makeText(crashHandler.context, Strings.crash_tips , Toast.LENGTH_SHORT).show();
     Looper.loop();
   }
 }
