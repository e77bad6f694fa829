/*
 * Response carrying an UpdateInfo payload in data; toString shows the payload but not the
 * inherited status.
 */
package com.yy.android.yyedu.tv.model.res;

import com.yy.android.yyedu.tv.model.UpdateInfo;

public class UpdateRes extends BaseRes {

	public UpdateInfo data;

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("UpdateRes{");
		sb.append("data=").append(data);
		sb.append('}');
		return sb.toString();
	}
}
