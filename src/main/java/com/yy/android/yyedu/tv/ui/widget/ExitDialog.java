/*
 * Asks the user to confirm leaving, using two buttons. Both buttons dismiss the dialog. Only the
 * left button then reports to the listener passed to the constructor, by calling onOkButtonClick.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.Styles;

/**
 * 
 * 退出确认Dialog
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
	
	private Button mRightButton;
	private Button mLeftButton;
	private OnButtonClickListener onButtonClickListener;

	public ExitDialog(Context context, OnButtonClickListener onButtonClickListener) {
		super(context, Styles.common_dialog);
		this.onButtonClickListener = onButtonClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.dialog_exit);
		mRightButton = (Button) findViewById(ViewIds.common_dialog_right_button);
		mLeftButton = (Button) findViewById(ViewIds.common_dialog_left_button);
		mRightButton.setOnClickListener(this);
		mLeftButton.setOnClickListener(this);
	}
	
	protected void onStart() {
		super.onStart();
		// Focus starts on the right button, so an immediate confirm press only dismisses and does
		// not fire the callback.
		mRightButton.requestFocus();	
	}
	
	@Override
	public void onClick(View v) {
		// dismiss runs before the callback, so the listener is called after the dialog has started
		// closing.
		dismiss();
		// With a null listener the left button only dismisses.
		if (v == mLeftButton && onButtonClickListener != null) {
			onButtonClickListener.onOkButtonClick(this);
		}
	}
	
	public interface OnButtonClickListener {
		void onOkButtonClick(ExitDialog exitDialog);
	}

}
