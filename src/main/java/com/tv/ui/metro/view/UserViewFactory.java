/*
 * Hands out UserView lists and padding through one lazily created UserViewFactory that delegates
 * to a replaceable ViewCreatorFactory; the default strategy builds two UserViews titled "default"
 * and pads by the ITEM_DIVIDE_SIZE dimension.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.tv.ui.metro.R;

import java.util.ArrayList;

public class UserViewFactory {

	private UserViewFactory() {

	};

	private static UserViewFactory _instance;

	public static UserViewFactory getInstance() {
		if (_instance == null)
			_instance = new UserViewFactory();
		return _instance;
	}

	ViewCreatorFactory mFactory = new DefautUserViewCreateFactory();

	public void setFactory(ViewCreatorFactory factory) {
		mFactory = factory;
	}

	public ArrayList<View> createUserView(Context context) {
		return mFactory.create(context);
	}

	public int getPadding(Context context) {
		int padding = mFactory.getPadding(context);
		// A factory returning 0 gets ITEM_DIVIDE_SIZE instead, so a padding of 0 cannot come out
		// of this method.
		if (padding == 0) {
			Resources res = context.getResources();
			padding = res.getDimensionPixelSize(R.dimen.ITEM_DIVIDE_SIZE);
		}
		return padding;
	}

	public interface ViewCreatorFactory {
		public ArrayList<View> create(Context ctx);

		public int getPadding(Context ctx);
	}

	/**
	 * An inner class, so each instance needs an enclosing UserViewFactory; the mFactory
	 * initializer supplies it.
	 */
	public class DefautUserViewCreateFactory implements ViewCreatorFactory {

		@Override
		public ArrayList<View> create(Context ctx) {
			ArrayList<View> views = new ArrayList<View>();

			UserView ur0 = new UserView(ctx, "default");
			views.add(ur0);

			UserView ur1 = new UserView(ctx, "default");
			views.add(ur1);

			return views;
		}

		@Override
		public int getPadding(Context context) {
			return context.getResources().getDimensionPixelSize(
					R.dimen.ITEM_DIVIDE_SIZE);
		}
	}
}
