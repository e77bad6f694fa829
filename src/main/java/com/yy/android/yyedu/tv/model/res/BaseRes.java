/*
 * Base for response objects, carrying only a status field that subclasses inherit.
 */
package com.yy.android.yyedu.tv.model.res;

import com.yy.android.yyedu.tv.model.Status;

public class BaseRes {

	public Status status;
}
