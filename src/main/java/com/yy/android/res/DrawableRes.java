/*
 * Holds 77 named int values, one per field, with no methods; as public static non-final fields
 * they can be reassigned by any code, and a change is seen by every reader.
 */
package com.yy.android.res;

public final class DrawableRes {
	
	/**
	 * Starts the sequence at 0x7f020000; each later field is one higher, so video_thumb, the 77th,
	 * holds 0x7f020000 + 76 = 0x7f02004c.
	 */
	public static int account_photo_normal = 0x7f020000;
	public static int bg_common_dialog = 0x7f020001;
	public static int bg_common_dialog_leftbutton = 0x7f020002;
	public static int bg_common_dialog_rightbutton = 0x7f020003;
	/**
	 * UserView sets its logo from R.drawable.account_photo_normal, so reassigning the field of the
	 * same name here leaves that logo unchanged.
	 */
	public static int bg_main = 0x7f020004;
	public static int bg_mask = 0x7f020005;
	public static int bg_shadow = 0x7f020006;
	public static int bg_topic = 0x7f020007;
	public static int btn_default = 0x7f020008;
	public static int btn_dialog_focused = 0x7f020009;
	public static int btn_dialog_normal = 0x7f02000a;
	public static int btn_dialog_pressed = 0x7f02000b;
	/**
	 * The vedio-spelled fields below and the video-spelled fields near the end are distinct
	 * entries with distinct values; callers must use the exact field name.
	 */
	public static int btn_pause_vedio = 0x7f02000c;
	public static int btn_play_vedio = 0x7f02000d;
	public static int btn_vedio_exit = 0x7f02000e;
	public static int btn_vedio_exit_default = 0x7f02000f;
	public static int btn_vedio_exit_pressed = 0x7f020010;
	public static int btn_vedio_play = 0x7f020011;
	/**
	 * The four common_dialog_ fields run 0x7f020012 to 0x7f020015; they sit near the
	 * bg_common_dialog fields only by name, not by value.
	 */
	public static int common_dialog_left_but_bg = 0x7f020012;
	public static int common_dialog_left_but_bg_pressed = 0x7f020013;
	public static int common_dialog_right_but_bg = 0x7f020014;
	public static int common_dialog_right_but_bg_pressed = 0x7f020015;
	public static int course_detail_shadow = 0x7f020016;
	public static int course_picture_default = 0x7f020017;
	public static int ic_course_empty = 0x7f020018;
	public static int ic_launcher = 0x7f020019;
	public static int ic_mi_dujia = 0x7f02001a;
	public static int ic_network_error = 0x7f02001b;
	public static int ic_topic = 0x7f02001c;
	public static int icon_course_detail_play = 0x7f02001d;
	public static int icon_h_default = 0x7f02001e;
	public static int icon_loading = 0x7f02001f;
	public static int icon_loading_bg = 0x7f020020;
	public static int icon_menu_search_normal = 0x7f020021;
	public static int icon_normal_default = 0x7f020022;
	public static int icon_v_default = 0x7f020023;
	public static int item_highlight = 0x7f020024;
	public static int item_shadow = 0x7f020025;
	public static int list_selector_course_detail = 0x7f020026;
	public static int logo_title = 0x7f020027;
	public static int main_bg = 0x7f020028;
	public static int mask_down = 0x7f020029;
	public static int mask_tvmenu = 0x7f02002a;
	public static int mask_up = 0x7f02002b;
	public static int menu_highlight = 0x7f02002c;
	public static int mine_account = 0x7f02002d;
	public static int mine_handler = 0x7f02002e;
	/**
	 * name_mask and name_mask_bak are separate fields holding 0x7f02002f and 0x7f020030; nothing
	 * here links one to the other.
	 */
	public static int name_mask = 0x7f02002f;
	public static int name_mask_bak = 0x7f020030;
	public static int operator_handler = 0x7f020031;
	public static int playback_vedio_seekbar_style = 0x7f020032;
	public static int playback_vedio_seekbar_thumb = 0x7f020033;
	public static int progress = 0x7f020034;
	public static int progress_dot_vedio_default = 0x7f020035;
	public static int progress_dot_vedio_pressed = 0x7f020036;
	public static int progress_primary = 0x7f020037;
	public static int progress_vedio_loading = 0x7f020038;
	public static int progress_vedio_loading_bar = 0x7f020039;
	/**
	 * Holds 0x7f02003a, the 59th value; short names follow the same one-step rule as long ones.
	 */
	public static int qr = 0x7f02003a;
	public static int selector_bg_course_detail = 0x7f02003b;
	public static int subject_mask = 0x7f02003c;
	public static int tab_highlight = 0x7f02003d;
	public static int tab_highlight_normal = 0x7f02003e;
	public static int tab_title_background = 0x7f02003f;
	public static int tag_new = 0x7f020040;
	public static int title_divider = 0x7f020041;
	public static int title_icon_arrow = 0x7f020042;
	public static int title_separator_line = 0x7f020043;
	public static int tranparent_selector = 0x7f020044;
	public static int vedio_control_bar_buttom_bg = 0x7f020045;
	public static int vedio_control_bar_top_bg = 0x7f020046;
	public static int vedio_logo = 0x7f020047;
	public static int video_play_big_normal = 0x7f020048;
	public static int video_play_big_select = 0x7f020049;
	public static int video_screen_shot = 0x7f02004a;
	public static int video_stop = 0x7f02004b;
	/**
	 * Appending after video_thumb keeps the sequence only with 0x7f02004d.
	 */
	public static int video_thumb = 0x7f02004c;
}
