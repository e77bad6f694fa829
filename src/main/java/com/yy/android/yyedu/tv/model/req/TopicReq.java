/*
 * Adds a topic id to the common request fields; toString prints only that id.
 */
package com.yy.android.yyedu.tv.model.req;

public class TopicReq extends BaseReq{
	public String id;

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("TopicReq{");
		sb.append("id='").append(id).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
