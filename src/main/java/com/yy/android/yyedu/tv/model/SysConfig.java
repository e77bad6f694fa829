/*
 * Plain holder for one public logo string with a readable toString.
 */
package com.yy.android.yyedu.tv.model;

public class SysConfig {

	public String logo;

	@Override
	public String toString() {
		// A null logo prints as logo='null'.
		return "SysConfig{logo='" + logo + "'}";
	}
}
