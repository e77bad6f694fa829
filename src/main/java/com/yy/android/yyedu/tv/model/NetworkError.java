/*
 * Plain holder of a failed request's HTTP status, message and URL.
 */
package com.yy.android.yyedu.tv.model;

/**
 * A failed request as the error listeners report it.
 */
public class NetworkError {
	public int statusCode;
	public String message;
	public String url;
}
