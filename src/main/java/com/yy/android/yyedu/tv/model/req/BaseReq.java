/*
 * Carries the channel, numeric platform and app id fields common to request bodies; toString
 * prints all three, quoting the two strings.
 */
package com.yy.android.yyedu.tv.model.req;

public class BaseReq {
	public String channel;
	public int platform;
	public String appId;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("BaseReq{");
		sb.append("channel='").append(channel).append('\'');
		sb.append(", platform=").append(platform);
		sb.append(", appId='").append(appId).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
