/*
 * Generic Gson envelope: a Status and data of type T, read-only.
 */
package com.yy.android.yyedu.tv.model;

public class JsonResult<T> {

	private Status status;
	private T data;

	public Status getStatus() {
		return status;
	}

	public T getData() {
		return data;
	}
}
