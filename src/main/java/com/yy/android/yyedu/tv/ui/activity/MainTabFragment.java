/*
 * Inflates a metro layout, gives it its focus cursor and fills it with item views. A page whose
 * arguments carry a tab gets one RecommendCardView per card, in sorted order; a page made without
 * arguments takes its views and padding from the shared UserViewFactory.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.view.MetroCursorView;
import com.tv.ui.metro.view.MetroLayout;
import com.tv.ui.metro.view.RecommendCardView;
import com.tv.ui.metro.view.UserViewFactory;
import com.yy.android.res.DimenRes;
import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;

import java.util.Collections;

/**
 * One page of the home screen: the cards of the tab in the "item" argument, or, without one, the
 * user tab's views from UserViewFactory.
 */
public class MainTabFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layouts.metrofragment, container, false);
		MetroLayout metroLayout = (MetroLayout) view.findViewById(ViewIds.metrolayout);
		metroLayout.setMetroCursorView((MetroCursorView) view.findViewById(ViewIds.metrocursor));

		// The user page has no arguments at all, so getArguments is checked before it is read.
		DisplayItem tab = getArguments() == null ? null : (DisplayItem) getArguments().getSerializable("item");
		if (tab == null) {
			UserViewFactory factory = UserViewFactory.getInstance();
			for (View userView : factory.createUserView(getActivity())) {
				metroLayout.addItemView(userView, 1, 0, factory.getPadding(getActivity()));
			}
		} else if (tab.items != null) {
			int padding = getResources().getDimensionPixelSize(DimenRes.ITEM_DIVIDE_SIZE);
			// Sorts the tab's own list in place, by DisplayItem's natural order, before placing
			// cards.
			Collections.sort(tab.items);
			for (DisplayItem card : tab.items) {
				// Each card goes at the y of its item's layout data, with the divide-size padding.
				metroLayout.addItemView(new RecommendCardView(getActivity(), 1).bindData(card), 1, card._ui.layout.y, padding);
			}
		}
		return view;
	}
}
