/*
 * Posted to the UI thread with a loaded topic; it reports the view, renders the topic, then moves
 * focus. Reporting needs a numeric topicId, since Long.valueOf throws otherwise, before anything
 * is shown.
 */
package com.yy.android.yyedu.tv.ui.activity;

import com.yy.android.yyedu.tv.model.GenericTopic;
import com.yy.android.yyedu.tv.d.StatReporter;

class TopicRenderTask implements Runnable {

	final GenericTopic topic;
	final TopicActivity activity;

	TopicRenderTask(TopicActivity activity, GenericTopic topic) {
		this.activity = activity;
		this.topic = topic;
	}

	@Override
	public void run() {
		StatReporter.reportTopic(Long.valueOf(activity.topicId), topic.data.name);
		activity.showTopic(topic);
		activity.focusLeft();
	}
}
