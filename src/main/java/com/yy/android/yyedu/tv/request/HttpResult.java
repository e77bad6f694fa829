/*
 * Holds a response's status code and its body as JSON text.
 */
package com.yy.android.yyedu.tv.request;

public class HttpResult {
    public int statusCode;
    public String responseJson;
}
