/*
 * Empty Fragment base for feedback fragments; it adds no behaviour of its own.
 */
package com.yy.android.yyedu.tv.ui.feedback;

import android.support.v4.app.Fragment;

public class BaseFeedbackFragment extends Fragment {
}
