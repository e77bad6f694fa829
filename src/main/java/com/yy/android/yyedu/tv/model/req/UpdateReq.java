/*
 * Plain request body with channel, platform, app id, device id and version fields, and no
 * toString.
 */
package com.yy.android.yyedu.tv.model.req;

public class UpdateReq {

	public String channel;
	public int platform;
	public String appId;
	public String deviceId;
	public int versionId;
	public String version;
}
