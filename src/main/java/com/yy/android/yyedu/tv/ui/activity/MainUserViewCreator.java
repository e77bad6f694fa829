/*
 * Builds the user-area entries for the metro UI. These are two views labeled with the activity's
 * setting and about strings, in that order, and the padding comes from the user_view_padding
 * dimension in pixels.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.content.Context;
import android.view.View;

import com.tv.ui.metro.R;
import com.tv.ui.metro.view.UserView;
import com.tv.ui.metro.view.UserViewFactory;
import com.yy.android.res.Strings;

import java.util.ArrayList;

class MainUserViewCreator implements UserViewFactory.ViewCreatorFactory {
	final MainActivity activity;
	
	MainUserViewCreator(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public ArrayList<View> create(Context context) {
        ArrayList<View> views = new ArrayList<View>();
        // The labels come from the activity's resources, while the views are built with the
        // context that is passed in.
        views.add(new UserView(context, activity.getString(Strings.setting)));
        views.add(new UserView(context, activity.getString(Strings.about)));
        return views;
    }

    @Override
    public int getPadding(Context context) {
        return activity.getResources().getDimensionPixelSize(R.dimen.user_view_padding);
    }
}
