/*
 * Keeps one shared holder whose getActivity returns the Activity last passed to setActivity, held
 * only weakly so the holder does not keep it reachable; the result is null before any set or once
 * that Activity is collected.
 */
package com.yy.android.yyedu.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    private static ActivityHolder instance;

    private WeakReference<Activity> activityRef;

    private ActivityHolder(){}

    public static ActivityHolder getInstance(){
        if(instance == null){
            synchronized (ActivityHolder.class){
                if(instance == null){
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }

    public void setActivity(Activity activity){
        if(activityRef != null){
            activityRef.clear();
        }
        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity(){
        return activityRef != null ? activityRef.get() : null;
    }
}
