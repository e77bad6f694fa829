/*
 * Adds a category id, page size and page number to the common request fields; toString prints only
 * these three, each quoted, leaving out the inherited fields.
 */
package com.yy.android.yyedu.tv.model.req;

public class CategoryDetailReq extends BaseReq {

	public String id;
	public int pageRec;
	public int pageNo;

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("CategoryDetailReq{");
		sb.append("id='").append(id).append('\'');
		sb.append(", pageRec='").append(pageRec).append('\'');
		sb.append(", pageNo='").append(pageNo).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
