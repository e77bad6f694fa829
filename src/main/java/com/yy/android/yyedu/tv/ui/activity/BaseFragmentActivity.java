/*
 * Base activity that registers itself with ActivityHolder on creation, reports resume and pause to
 * the HiidoSDK statistics SDK, and lazily owns one background HandlerThread. getHandlerLooper
 * creates and starts that thread on first use, and onDestroy quits it and sets the destroyed flag
 * for subclasses to check.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentActivity;

import com.yy.android.yyedu.common.ActivityHolder;
import com.yy.android.yyedu.tv.d.AppAccessor;
import com.yy.hiidostatis.api.HiidoSDK;

public class BaseFragmentActivity extends FragmentActivity {
	private static final String LOG_TAG = BaseFragmentActivity.class.getName();

	protected HandlerThread handlerThread;
	protected boolean destroyed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHolder.getInstance().setActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The uid from the app object is narrowed to int before it is reported.
		int uid = (int) AppAccessor.getApp(this).getUid();
		HiidoSDK.instance().onResume(uid, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HiidoSDK.instance().onPause(this, HiidoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread = null;
		}
	}

	public Looper getHandlerLooper() {
		// A new thread is started when none exists or the current one has no looper, so callers
		// always get a usable looper.
		if (handlerThread == null || handlerThread.getLooper() == null) {
			handlerThread = new HandlerThread(LOG_TAG, Process.THREAD_PRIORITY_BACKGROUND);
			handlerThread.start();
		}
		return handlerThread.getLooper();
	}
}
