package com.yy.android.yyedu.common;

/**
 * <br/>类描述：占位类
 */
public final class Placeholder{

}
