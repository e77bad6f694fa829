/*
 * A two-button dialog whose title, message, custom view and button texts are stored in fields by
 * setters and applied when the dialog first builds its layout. initViews reads each stored value
 * and hides each section that has no value. The title, message and button-text setters also update
 * the views once they exist. Clicks go through PositiveClickListener or NegativeClickListener,
 * which dismiss the dialog and then call the stored ButtonClickListener.
 */
package com.yy.android.yyedu.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.common.Layouts;
import com.yy.android.yyedu.common.Styles;
import com.yy.android.yyedu.common.ViewIds;

public class CommonDialog2 extends Dialog {

    // --------------------------------------------------
    // Views
    // --------------------------------------------------
    private TextView titleView;

    private TextView messageView;

    private LinearLayout contentPanel;

    private FrameLayout customPanel;

    private FrameLayout customContainer;

    private View dividerView;

    /**
     * Protected so subclasses can reach the buttons; both are null until initViews runs.
     */
    protected Button positiveButton;

    protected Button negativeButton;

    // --------------------------------------------------
    // Params
    // --------------------------------------------------
    private CharSequence title;

    private CharSequence message;

    private View customView;

    private CharSequence positiveText;

    private CharSequence negativeText;

    /**
     * Package-private so the two click listener classes can read them at click time; either may be
     * null, and then a click only dismisses.
     */
    ButtonClickListener positiveListener;

    ButtonClickListener negativeListener;


    public CommonDialog2(Context context) {
        super(context, Styles.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.common_dialog);
        // initViews must run after setContentView, since every findViewById lookup searches the
        // layout just inflated.
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so focus goes back to the positive button each time the dialog
        // appears.
        positiveButton.requestFocus();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // titleView stays null until onCreate, so a call made earlier only keeps the field and
        // initViews applies it.
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        if (positiveButton != null) {
            positiveButton.setText(this.positiveText);
        }

    }

    public void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        if (negativeButton != null) {
            negativeButton.setText(negativeText);
        }
    }

    public void setPositiveListener(ButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(ButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    private void initViews() {
        titleView = (TextView) findViewById(ViewIds.common_dialog_tv_title);
        // TextUtils.isEmpty treats null and an empty string alike, so an unset title hides the
        // title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        messageView = (TextView) findViewById(ViewIds.common_dialog_tv_message);
        contentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);
        if (TextUtils.isEmpty(message)) {
            // An empty message hides the whole content panel, not only the message text.
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        customPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
        customContainer = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
        // customView is read only here, so a view set after the first onCreate is not added.
        if (customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            customContainer.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        dividerView = findViewById(ViewIds.common_dialog_divider);
        positiveButton = (Button) findViewById(ViewIds.comment_dialog_left_button);
        negativeButton = (Button) findViewById(ViewIds.comment_dialog_right_button);
        // The divider starts hidden and either button with text shows it; positive text "OK" with
        // no negative text leaves the divider visible, the left button shown and the right one
        // gone.
        dividerView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            // Click handlers are attached only to buttons that have text, which are also the only
            // visible ones.
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        }

    }
}
