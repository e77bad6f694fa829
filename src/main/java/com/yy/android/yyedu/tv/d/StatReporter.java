/*
 * Builds event payloads as maps, serializes them to JSON with Gson, logs that JSON and sends it to
 * the Hiido SDK under the given event name.
 */
package com.yy.android.yyedu.tv.d;

import com.google.gson.Gson;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.hiidostatis.api.HiidoSDK;

import java.util.HashMap;

public class StatReporter {

	public static void report(String eventName, HashMap<String, Object> map) {
		String json = new Gson().toJson(map);
		Logger.debug("", "Stat json: %s ", json);
		// The first argument is fixed at 0 for every event sent from here.
		HiidoSDK.instance().reportCustomContent(0L, eventName, json);
	}

	public static void reportCourse(long courseId, String courseName) {
		// Map sizes are given as the number of keys each event puts.
		HashMap<String, Object> map = new HashMap<String, Object>(2);
		map.put("cid", courseId);
		map.put("name", courseName);
		report("actCourse", map);
	}

	public static void reportPlay(long courseId, String courseName, long lessonId, String lessonName, long duration) {
		// Five keys: course id and name, lesson id and name, and duration, sent as the actPlay
		// event.
		HashMap<String, Object> map = new HashMap<String, Object>(5);
		map.put("cid", courseId);
		map.put("name", courseName);
		map.put("lessonId", lessonId);
		map.put("lessonName", lessonName);
		map.put("duration", duration);
		report("actPlay", map);
	}

	public static void reportTopic(long topicId, String name) {
		HashMap<String, Object> map = new HashMap<String, Object>(2);
		map.put("tid", topicId);
		map.put("name", name);
		report("actTopic", map);
	}
}
