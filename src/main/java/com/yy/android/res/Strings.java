/*
 * Maps string resource names to int IDs, one per field, rising by one in declaration order from
 * 0x7f090000 to 0x7f090025, so the 38 values are distinct. As with the other ID tables here, the
 * fields are static and non-final, so each read happens at runtime and the values cannot be used
 * as switch case labels.
 */
package com.yy.android.res;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class Strings {
	public static int app_name = 0x7f090000;
	public static int fzlt_zhun_hei = 0x7f090001;
	public static int fzlt_cu_hei = 0x7f090002;
	public static int nav_tab_normal_ttf = 0x7f090003;
	public static int nav_tab_focus_ttf = 0x7f090004;
	public static int search = 0x7f090005;
	public static int menu_name = 0x7f090006;
	public static int category_title_ttf = 0x7f090007;
	public static int info_ttf = 0x7f090008;
	public static int empty_data = 0x7f090009;
	public static int user_tab = 0x7f09000a;
	public static int mine_info_account_title = 0x7f09000b;
	public static int mine_info_account_summary_none = 0x7f09000c;
	public static int mine_info_account_summary_format = 0x7f09000d;
	public static int crash_tips = 0x7f09000e;
	public static int cancel = 0x7f09000f;
	public static int ok = 0x7f090010;
	public static int appkey = 0x7f090011;
	public static int channelname = 0x7f090012;
	public static int setting = 0x7f090013;
	public static int about = 0x7f090014;
	public static int version_update = 0x7f090015;
	public static int version_update_info = 0x7f090016;
	public static int version_update_now = 0x7f090017;
	public static int version_update_later = 0x7f090018;
	public static int exit = 0x7f090019;
	public static int update_progress_text = 0x7f09001a;
	public static int install = 0x7f09001b;
	/**
	 * about1, about2 and about3 take 0x7f09001c to 0x7f09001e; ViewIds also has about1 and about3,
	 * but with 0x7f070041 and 0x7f070042, so the class name must match the kind of ID being
	 * passed.
	 */
	public static int about1 = 0x7f09001c;
	public static int about2 = 0x7f09001d;
	public static int about3 = 0x7f09001e;
	public static int qr_intro = 0x7f09001f;
	public static int exit_message = 0x7f090020;
	public static int feedback = 0x7f090021;
	public static int refresh = 0x7f090022;
	public static int empty_text = 0x7f090023;
	public static int course_empty = 0x7f090024;
	public static int app_info = 0x7f090025;
}
