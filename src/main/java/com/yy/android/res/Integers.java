/*
 * Holds integer resource IDs as public static int fields, valued consecutively from 0x7f080000 to
 * 0x7f080006; being non-final, each is read at runtime rather than inlined.
 */
package com.yy.android.res;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class Integers {
	public static int tag_view_postion = 0x7f080000;
	public static int tag_view_h = 0x7f080001;
	public static int tag_view_focused_host_view = 0x7f080002;
	public static int scale_up_duration = 0x7f080003;
	public static int scale_down_duration = 0x7f080004;
	public static int update_duration = 0x7f080005;
	public static int text_font_size_two_digit = 0x7f080006;
}
