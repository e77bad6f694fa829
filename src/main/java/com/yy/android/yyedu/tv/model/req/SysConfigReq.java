/*
 * Standalone request body, not a BaseReq subclass, that repeats channel, platform and app id and
 * adds a numeric version id and a version string; toString prints all five fields.
 */
package com.yy.android.yyedu.tv.model.req;

public class SysConfigReq {

	public String channel;
	public int platform;
	public String appId;
	public int versionId;
	public String version;

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("SysConfigReq{");
		sb.append("channel='").append(channel).append('\'');
		sb.append(", platform=").append(platform);
		sb.append(", appId='").append(appId).append('\'');
		sb.append(", versionId=").append(versionId);
		sb.append(", version='").append(version).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
