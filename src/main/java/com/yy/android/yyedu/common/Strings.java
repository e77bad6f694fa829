/*
 * Lists the same 38 string ID names and values as com.yy.android.res.Strings, but sorted by name
 * rather than by value, so the hex values jump around: about is 0x7f090014 while about1 is
 * 0x7f09001c. Fields are static and non-final, so this copy and the other are separate variables
 * that only match while neither is reassigned.
 */
package com.yy.android.yyedu.common;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class Strings {
	public static int about = 0x7f090014;
	public static int about1 = 0x7f09001c;
	public static int about2 = 0x7f09001d;
	public static int about3 = 0x7f09001e;
	public static int app_info = 0x7f090025;
	/**
	 * app_name holds the lowest value, 0x7f090000, though it is the sixth field in name order.
	 */
	public static int app_name = 0x7f090000;
	public static int appkey = 0x7f090011;
	public static int cancel = 0x7f09000f;
	public static int category_title_ttf = 0x7f090007;
	public static int channelname = 0x7f090012;
	public static int course_empty = 0x7f090024;
	public static int crash_tips = 0x7f09000e;
	public static int empty_data = 0x7f090009;
	public static int empty_text = 0x7f090023;
	public static int exit = 0x7f090019;
	public static int exit_message = 0x7f090020;
	public static int feedback = 0x7f090021;
	public static int fzlt_cu_hei = 0x7f090002;
	public static int fzlt_zhun_hei = 0x7f090001;
	public static int info_ttf = 0x7f090008;
	public static int install = 0x7f09001b;
	public static int menu_name = 0x7f090006;
	/**
	 * mine_info_account_summary_format (0x7f09000d) sorts before mine_info_account_summary_none
	 * (0x7f09000c) even though its value is higher.
	 */
	public static int mine_info_account_summary_format = 0x7f09000d;
	public static int mine_info_account_summary_none = 0x7f09000c;
	public static int mine_info_account_title = 0x7f09000b;
	public static int nav_tab_focus_ttf = 0x7f090004;
	public static int nav_tab_normal_ttf = 0x7f090003;
	public static int ok = 0x7f090010;
	public static int qr_intro = 0x7f09001f;
	public static int refresh = 0x7f090022;
	public static int search = 0x7f090005;
	public static int setting = 0x7f090013;
	public static int update_progress_text = 0x7f09001a;
	public static int user_tab = 0x7f09000a;
	public static int version_update = 0x7f090015;
	public static int version_update_info = 0x7f090016;
	public static int version_update_later = 0x7f090018;
	public static int version_update_now = 0x7f090017;
}
