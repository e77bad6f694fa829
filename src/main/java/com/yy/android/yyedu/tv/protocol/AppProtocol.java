/*
 * Fetches course details from the mobile API. URLs are built as base URL + /mobile/ + version + /
 * + path + ? + UTF-8 form-encoded parameters. getCourseDetail fetches one such URL with the shared
 * HttpFetcher, parses the JsonResult envelope with Gson, and returns the data only when the status
 * code is 0.
 */
package com.yy.android.yyedu.tv.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.model.JsonResult;
import com.yy.android.yyedu.tv.model.classes.CourseDetail;
import com.yy.android.yyedu.tv.request.HttpFetcher;
import com.yy.android.yyedu.tv.request.HttpResult;

import java.util.LinkedList;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AppProtocol {
	private static AppProtocol self;
	public final static HttpFetcher httpClient = new HttpFetcher();
	
	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static AppProtocol getInstance() {
		if (self == null) {
			 self = new AppProtocol();
		}
		return self;
	}
	
	/**
	 * Same as buildUrlWithParams.
	 */
	public static String buildUrl(String version, String urlpath, LinkedList<BasicNameValuePair> params) {
		return buildUrlWithParams(version, urlpath, params);
	}
	
	/**
	 * Builds "mobile root/urlpath?encoded params"; returns null when urlpath is empty.
	 */
	public static String buildUrlWithParams(String version, String urlpath, LinkedList<BasicNameValuePair> params) {
		String url;
		if (TextUtils.isEmpty(urlpath)) {
			Logger.error("AppProtocol", "invalid param");
			url = null;
		}
		else {
			// With null params an empty list is encoded, so the URL ends in a bare ?.
			url = buildMobileUrl(version) + "/" + urlpath + "?" +
					URLEncodedUtils.format((params == null)? new LinkedList<BasicNameValuePair>(): params, "UTF-8");
		}
		return url;
	}	

	/**
	 * root path in server
	 */
	public static String buildMobileUrl(String version) {
		// For example, "v3" yields base + "/mobile/v3".
		return ApiConfig.getBaseUrl() + "/mobile/" + version;
	}
	
	public CourseDetail getCourseDetail(long courseId) throws ProtocolException {
		LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("courseId", courseId + ""));
		params.add(new BasicNameValuePair("verType", 2 + ""));
		// For courseId 42 this gives base + /mobile/v3/courseDetail?courseId=42&verType=2.
		String url = buildUrl("v3", "courseDetail", params);
		HttpResult httpResult = httpClient.fetch(url);
		CourseDetail detail = null;
		// A null fetch result is logged and returns null without parsing.
		if (httpResult == null) {
			Logger.error("AppProtocol", "getCourseDetail: httpResult == null");
			return detail;
		}
		
		String resultJson = httpResult.responseJson;
		// Logs the status code, the URL and the full response body at info level.
		Logger.info("AppProtocol", "rcode : " + httpResult.statusCode + ", url:" + url);
		Logger.info("AppProtocol", "resultJson : " + resultJson);

		try {
			// Malformed JSON makes Gson throw, and the catch below turns that into a null result.
			JsonResult<CourseDetail> result = new Gson().fromJson(resultJson, new CourseDetailTypeToken(this).getType());
			if (result == null || result.getStatus() == null) {
				return detail;
			}
			// error codes are thrown and end up in the catch below, which yields null
			switch (result.getStatus().getCode()) {
				case 0:
					detail = result.getData();
					break;

				case 4:
					throw new ProtocolException(4);

				case 7:
					throw new ProtocolException(7);

				case 8:
					throw new ProtocolException(8);

				case 10:
					throw new ProtocolException(10);

				case 11:
					throw new ProtocolException(11);

				// Any other code leaves detail null, so the caller gets data only for code 0.
				default:
					break;
			}
		} catch (Exception e) {
			Logger.logException("AppProtocol", e);
			detail = null;
		}
		return detail;
	}
}
