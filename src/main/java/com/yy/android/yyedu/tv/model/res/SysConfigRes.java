/*
 * Response whose payload is a SysConfig in data; toString prints only that payload, not the
 * inherited status.
 */
package com.yy.android.yyedu.tv.model.res;

import com.yy.android.yyedu.tv.model.SysConfig;

public class SysConfigRes extends BaseRes{

	public SysConfig data;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SysConfigRes{");
		sb.append("data=").append(data);
		sb.append('}');
		return sb.toString();
	}
}
