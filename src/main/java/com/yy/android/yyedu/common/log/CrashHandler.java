/*
 * Handles uncaught exceptions for the process by writing a crash report, handing it to a
 * ReportCallback and then ending the process. init installs the shared instance as the default
 * handler and keeps the handler it replaces. On a crash, uncaughtException logs through Logger and
 * gathers package data, Build data and the stack trace into crashInfo. It then rewrites the report
 * file and blocks until onResult sets finished, while ToastThread shows a message. Finally it
 * passes the crash to the replaced handler, gives crashInfo to the callback, finishes the current
 * activity and kills the process.
 */
package com.yy.android.yyedu.common.log;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.yy.android.yyedu.common.ActivityHolder;
import com.yy.android.yyedu.common.feedback.FeedbackCallback;
import com.yy.android.yyedu.common.util.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Properties;

public class CrashHandler implements FeedbackCallback, Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance, so every caller shares it, its crashInfo and its finished
     * flag.
     */
    private static CrashHandler instance;
    Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private ReportCallback callback;
    private String crashFilePath;
    /**
     * Only onResult sets this, and uncaughtException polls it. A ReportCallback that is handed the
     * report must therefore call onResult eventually, or the crashing thread never moves on.
     */
    private volatile boolean finished = false;
    @Override
    public void onResult(boolean success) {
        finished = true;
    }
    /**
     * Filled by collectDeviceInfo and then saveReport. Its toString, a brace-wrapped key=value
     * list, is both the report file content and the text given to onCrashInfo.
     */
    private Properties crashInfo = new Properties();
 
    private CrashHandler() {
    }
 
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }
 
    /**
     * Must run before a crash to take effect. The handler it replaces is kept so the crash can be
     * passed on; this is Logger's LogUncaughtHandler if Logger was already loaded.
     */
    public void init(String crashFilePath, Context context, ReportCallback callback) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.crashFilePath = crashFilePath;
        this.callback = callback;
    }
 
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
       Logger.logException(this, "OMG APP Crash", ex);
       try {
            Logger.writeCrashLog(thread, ex);
            if (!handleCrash(ex) && defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                // The toast runs on its own looper thread because this thread is about to block in
                // the loop below.
                new ToastThread(this).start();
                try {
                    // wait until the report callback signals completion
                    while (!finished) {
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    Log.e("CrashHandler", "Error : ", e);
                }
                defaultHandler.uncaughtException(thread, ex);
                if(crashInfo!=null && callback!=null)
                    callback.onCrashInfo(crashInfo.toString());
                Logger.warn(this, "Process was kill!");
                Activity activity = ActivityHolder.getInstance()
                        .getActivity();
                if (activity != null) {
                    activity.finish();
                }
                // The process is killed even if the replaced handler returned, and System.exit
                // with status 10 follows.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        } catch (Exception e) {
        }
    }
 
    /**
     * Returns true on both paths. A null ex skips collection, saving and sending.
     */
    private boolean handleCrash(Throwable ex) {
        if (ex == null)
            return true;
        collectDeviceInfo(context);
        saveReport(ex);
        sendReport();
        return true;
    }
  
    public void collectDeviceInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (null != pi) {
                // Properties rejects null values, so a missing versionName is stored as "not set".
                crashInfo.put("versionName", pi.versionName == null ? "not set"
                                : pi.versionName);
                crashInfo.put("versionCode", pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "Error while collect package info", e);
        }
        // Every declared field of Build, then of Build.VERSION, is read by reflection with a null
        // target and stored under its field name. A name found in both classes keeps the VERSION
        // value. A null value makes Properties.put throw; the catch logs it and the loop moves on.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfo.put(field.getName(), field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "Error while collect crash info", e);
            }
        }
        fields = Build.VERSION.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfo.put(field.getName(), field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "Error while collect crash info", e);
            }
        }
    }
 
    private void saveReport(Throwable ex) {
        StringWriter writerInfo = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writerInfo);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause in the chain is printed again after the full trace of ex.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = writerInfo.toString();
        printWriter.close();
        crashInfo.put("STACK_TRACE", result);
        try {
            // Deleting before appending leaves the file holding only this report.
            FileUtils.deleteFile(getCrashFilePath());
            FileUtils.appendToFile(crashInfo.toString(), getCrashFilePath());
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing report file...",
                            e);
        }
    }
    
    private String getCrashFilePath() {
        return crashFilePath;
    }
  
    /**
     * The callback is told only if the report file exists. It receives this instance so it can
     * call onResult. With no file or no callback there is nothing to wait for.
     */
    public void sendReport() {
        File reportFile = new File(getCrashFilePath());
        if (reportFile.exists() && callback != null) {
            callback.onCrashFile(getCrashFilePath() , this);
        } else {
            onResult(false);
        }
    }
}
