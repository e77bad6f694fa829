/*
 * Supplies no click listener for recommend cards, since getRecommendCardViewClickListener always
 * returns null.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;

import com.tv.ui.metro.view.RecommendCardViewClickListenerFactory;

class MainRecommendClickFactory implements RecommendCardViewClickListenerFactory.ClickCreatorFactory {
	final MainActivity activity;
	
	MainRecommendClickFactory(MainActivity activity) {
		this.activity = activity;
		
	}

    @Override
    public View.OnClickListener getRecommendCardViewClickListener() {
        return null;
    }
}
