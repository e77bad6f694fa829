/*
 * Maps layout names to int IDs for use wherever a layout resource ID is expected. Values rise by
 * one per field in declaration order, from 0x7f030000 to 0x7f030021, so the 34 fields hold
 * distinct values. The fields are static but not final, so they are not compile-time constants:
 * they cannot serve as switch case labels, and any assignment to one changes what every later
 * reader sees.
 */
package com.yy.android.res;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class Layouts {
	public static int activity_category_detail = 0x7f030000;
	public static int activity_course_detail = 0x7f030001;
	public static int activity_main = 0x7f030002;
	public static int activity_topic = 0x7f030003;
	public static int adapter_item_layout_course_detail = 0x7f030004;
	public static int album_app_layout = 0x7f030005;
	public static int album_game_layout = 0x7f030006;
	public static int album_video_layout = 0x7f030007;
	public static int base_metro_item = 0x7f030008;
	public static int common_dialog = 0x7f030009;
	public static int dialog_common_layout = 0x7f03000a;
	public static int dialog_exit = 0x7f03000b;
	public static int dialog_update_download = 0x7f03000c;
	public static int empty_loading_layout = 0x7f03000d;
	public static int fragment_about = 0x7f03000e;
	public static int item_app_detail = 0x7f03000f;
	public static int item_category_detail = 0x7f030010;
	public static int item_game_detail = 0x7f030011;
	public static int item_video_detail = 0x7f030012;
	public static int layout_title_logo = 0x7f030013;
	public static int loading_layout = 0x7f030014;
	public static int main = 0x7f030015;
	/**
	 * main_menu here (0x7f030016) differs from ViewIds.main_menu (0x7f07004e), so passing one
	 * where the other is expected supplies a different number.
	 */
	public static int main_menu = 0x7f030016;
	public static int menu_item = 0x7f030017;
	public static int menu_panel = 0x7f030018;
	public static int metro_horizontal_item = 0x7f030019;
	public static int metro_rect_item = 0x7f03001a;
	public static int metro_vertical_item = 0x7f03001b;
	public static int metrofragment = 0x7f03001c;
	public static int mine_layout = 0x7f03001d;
	public static int tab_view_indicator_item = 0x7f03001e;
	public static int test_main = 0x7f03001f;
	public static int title_bar_layout = 0x7f030020;
	public static int vedio_playback_activity = 0x7f030021;
}
