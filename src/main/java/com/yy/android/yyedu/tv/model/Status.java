/*
 * Gson model of a response's status code and message; toString is for logs.
 */
package com.yy.android.yyedu.tv.model;

public class Status {

	public int code;
	public String message;

	public int getCode() {
		return code;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Status{");
		sb.append("code=").append(code);
		// A null message prints as 'null' in quotes.
		sb.append(", message='").append(message).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
