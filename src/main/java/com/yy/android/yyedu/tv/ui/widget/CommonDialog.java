/*
 * Shows a two-button dialog with a message. Each setter stores its value in a field and also
 * applies it to the view if onCreate has already run. onCreate then applies any stored values, so
 * setters work whether called before or after the dialog is shown. A button without its own
 * listener falls back to onClick, which only dismisses.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.Styles;

/**
 * 
 * 公共的Dialog
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

	private Button mRightButton;
	private Button mLeftButton;
	private TextView messageText;

	private String title;
	private String leftText;
	private String rightText;
	
	private View.OnClickListener onLeftButtonClickListener;
	private View.OnClickListener onRightButtonClickListener;
	
	public CommonDialog(Context context) {
		super(context, Styles.common_dialog);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.dialog_common_layout);
		messageText = (TextView) findViewById(ViewIds.message);
		
		mRightButton = (Button) findViewById(ViewIds.common_dialog_right_button);
		mLeftButton = (Button) findViewById(ViewIds.common_dialog_left_button);
		// A custom listener replaces dismissal entirely, so it must call dismiss itself if the
		// dialog should close.
		if (onLeftButtonClickListener != null) {
			mLeftButton.setOnClickListener(onLeftButtonClickListener);
		} else {
			mLeftButton.setOnClickListener(this);
		}

		if (onRightButtonClickListener != null) {
			mRightButton.setOnClickListener(onRightButtonClickListener);
		} else {
			mRightButton.setOnClickListener(this);
		}
		
		// A null or empty value keeps the text defined in the layout.
		if (!TextUtils.isEmpty(title)) {
			messageText.setText(title);
		}

		if (!TextUtils.isEmpty(leftText)) {
			mLeftButton.setText(leftText);
		}

		if (!TextUtils.isEmpty(rightText)) {
			mRightButton.setText(rightText);
		}
		
	}
	
	protected void onStart() {
		super.onStart();
		// The right button takes focus each time the dialog starts, giving D-pad navigation a
		// default target.
		mRightButton.requestFocus();	
	}
	
	@Override
	public void onClick(View v) {
		dismiss();
	}

	public void setLeftButtonText(String text) {
		leftText = text;
		// Before onCreate the button is null, so only the field is set here and onCreate applies
		// it later.
		if (mLeftButton != null) {
			mLeftButton.setText(text);
		}
	}
	
	public void setRightButtonText(String text) {
		rightText = text;
		if (mRightButton != null) {
			mRightButton.setText(text);
		}
	}
	
	public void setOnLeftButtonClickListener(View.OnClickListener onClickListener) {
		this.onLeftButtonClickListener = onClickListener;
		if (mLeftButton != null) {
			mLeftButton.setOnClickListener(onClickListener);
		}
	}
	
	public void setOnRightButtonClickListener(View.OnClickListener onClickListener) {
		this.onRightButtonClickListener = onClickListener;
		if (mRightButton != null) {
			mRightButton.setOnClickListener(onClickListener);
		}
	}

	public void setMessage(String message) {
		title = message;
		if (messageText != null) {
			messageText.setText(message);
		}
	}

}
