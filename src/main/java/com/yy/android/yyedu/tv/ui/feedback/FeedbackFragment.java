/*
 * Builds the about screen with app name, version and current-year text, plus two buttons. The
 * feedback button zips the last seven days of log files from external storage and submits the
 * archive with the account name and uid, with the result returned through FeedbackDoneCallback.
 * The refresh button asks the host to refresh when that host is MainActivity.
 */
package com.yy.android.yyedu.tv.ui.feedback;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.feedback.FeedbackController;
import com.yy.android.yyedu.common.feedback.LogLevel;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.ZipUtils;
import com.yy.android.yyedu.tv.App;
import com.yy.android.yyedu.tv.ui.activity.MainActivity;
import com.yy.android.yyedu.tv.d.AppAccessor;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class FeedbackFragment extends BaseFeedbackFragment implements View.OnClickListener {

	private Button feedbackButton;
	private Button refreshButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layouts.fragment_about, null);

		TextView about1 = (TextView) view.findViewById(ViewIds.about1);
		about1.setText(getString(Strings.about1, getString(Strings.app_name), App.versionName, App.versionCode));
		TextView about3 = (TextView) view.findViewById(ViewIds.about3);

		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		about3.setText(getString(Strings.about3, year));

		feedbackButton = (Button) view.findViewById(ViewIds.btn_feedback);
		refreshButton = (Button) view.findViewById(ViewIds.btn_refresh);

		feedbackButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

		// The layout's test panel is always hidden here.
		view.findViewById(ViewIds.test_panel).setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void onReload() {

	}

	private void sendFeedback() {
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/yyedutv/log";
		String logFile = dir + File.separator + "logs.zip";

		try {
			// 1.包含今天在内往前推7天
			Calendar c = Calendar.getInstance();
			final int days = 7;
			File[] files = new File[days];

			// Each pass moves the calendar back i days, names that day's log file, then moves
			// forward i days to restore today; i = 3 gives the file for three days ago, so files
			// covers today back to six days ago.
			for (int i = 0; i < days; i++) {
				c.add(Calendar.DAY_OF_MONTH, -i);
				Date now = c.getTime();
				String nowLogFile = dir + File.separator + Logger.logFileName(now);
				files[i] = new File(nowLogFile);
				c.add(Calendar.DAY_OF_MONTH, i);
			}

			// 2.压缩
			ZipUtils.zipFiles(files, new File(logFile));

		} catch (Exception e) {
			// A failure while collecting or zipping is only logged; submission below still goes
			// ahead with the logFile path, whether or not the zip was written.
			Logger.logException(this, e);
		}

		App app = AppAccessor.getApp(getActivity());
		FeedbackController.getInstance().submitFeedback("yyedutv feedback", logFile, app.getAccountName(),
				app.getUid(), LogLevel.FEEDBACK, new FeedbackDoneCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == feedbackButton) {
			sendFeedback();
		} else if (v == refreshButton) {
			showMenu();
		}
	}

	/**
	 * Refreshes only when the host is a MainActivity; any other host is ignored.
	 */
	private void showMenu() {
		FragmentActivity act = getActivity();
		if (act instanceof MainActivity) {
			((MainActivity) act).refresh();
		}
	}
}
