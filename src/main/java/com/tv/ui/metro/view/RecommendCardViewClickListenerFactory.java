/*
 * A lazily made, process-wide holder for one ClickCreatorFactory; cards ask it at bind time, and
 * it forwards to the factory set last.
 */
package com.tv.ui.metro.view;

import android.view.View;

/**
 * Lets the app give recommend cards its own click; with none, a card opens its target.
 */
public class RecommendCardViewClickListenerFactory {

	private static RecommendCardViewClickListenerFactory _instance;

	private ClickCreatorFactory mFactory;

	private RecommendCardViewClickListenerFactory() {
	}

	/**
	 * The lazy creation is unsynchronized, so use it from one thread, such as the main thread.
	 */
	public static RecommendCardViewClickListenerFactory getInstance() {
		if (_instance == null)
			_instance = new RecommendCardViewClickListenerFactory();
		return _instance;
	}

	public void setFactory(ClickCreatorFactory factory) {
		// null clears the factory, so cards fall back to their own click.
		mFactory = factory;
	}

	/**
	 * null when no factory is set or it gives no listener.
	 */
	public View.OnClickListener getRecommendCardViewClickListener() {
		return mFactory == null ? null : mFactory.getRecommendCardViewClickListener();
	}

	public interface ClickCreatorFactory {
		View.OnClickListener getRecommendCardViewClickListener();
	}
}
