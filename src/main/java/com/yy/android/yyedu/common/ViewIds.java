/*
 * Mirrors com.yy.android.res.ViewIds: the same 121 view ID names with the same values, 0x7f070000
 * through 0x7f070078, but listed by name, so neighbouring fields are rarely neighbouring values.
 * Both classes declare static non-final fields, so they are independent variables: reassigning one
 * here does not change the same-named field there, and code that mixes the two classes only sees
 * matching numbers while neither is changed.
 */
package com.yy.android.yyedu.common;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class ViewIds {
	/**
	 * about1 and about3 here are 0x7f070041 and 0x7f070042; Strings in this package has about1 as
	 * 0x7f09001c, so the same name gives a different number per class.
	 */
	public static int about1 = 0x7f070041;
	public static int about3 = 0x7f070042;
	public static int account_info_bg = 0x7f070059;
	public static int back_ground_imageview = 0x7f070022;
	public static int back_imageview = 0x7f070063;
	public static int bg_image = 0x7f070016;
	public static int btn_cancel = 0x7f07003b;
	public static int btn_exit = 0x7f070069;
	public static int btn_feedback = 0x7f070044;
	public static int btn_install = 0x7f07003a;
	public static int btn_refresh = 0x7f070045;
	public static int btn_retry = 0x7f070076;
	public static int button_panel = 0x7f070039;
	/**
	 * comment_dialog and common_dialog names first differ at the fifth letter;
	 * comment_dialog_left_button is 0x7f070032 while common_dialog_left_button is 0x7f070035, so
	 * mixing up the two names still compiles and yields another view ID.
	 */
	public static int comment_dialog_left_button = 0x7f070032;
	public static int comment_dialog_right_button = 0x7f070033;
	public static int common_dialog_bottom_panel = 0x7f070031;
	public static int common_dialog_content_panel = 0x7f07002b;
	public static int common_dialog_custom = 0x7f07002f;
	public static int common_dialog_custom_panel = 0x7f07002e;
	public static int common_dialog_divider = 0x7f070030;
	public static int common_dialog_left_button = 0x7f070035;
	public static int common_dialog_right_button = 0x7f070036;
	public static int common_dialog_scrollview = 0x7f07002c;
	public static int common_dialog_tv_message = 0x7f07002d;
	public static int common_dialog_tv_title = 0x7f07002a;
	public static int content_layout = 0x7f070003;
	public static int control_bottom_bar = 0x7f07006b;
	public static int control_top_bar = 0x7f070068;
	public static int course_introduce = 0x7f07000e;
	public static int course_list = 0x7f07000f;
	public static int course_name = 0x7f070007;
	public static int course_picture = 0x7f070006;
	public static int course_price = 0x7f07000d;
	public static int course_price_layout = 0x7f07000c;
	public static int course_time = 0x7f07000b;
	public static int course_time_layout = 0x7f07000a;
	public static int cursor = 0x7f07004f;
	public static int detail_title_bar = 0x7f070046;
	public static int empty_container = 0x7f07003c;
	public static int empty_layout = 0x7f07003f;
	public static int empty_progress_view = 0x7f07003e;
	public static int empty_textview = 0x7f070040;
	public static int failed_text = 0x7f070075;
	public static int front_ground_imageview = 0x7f070023;
	public static int ft_menu_panel = 0x7f070058;
	public static int handler_image_view = 0x7f070027;
	public static int horizontalScrollView = 0x7f070019;
	public static int icon_imageview = 0x7f070025;
	public static int icon_play = 0x7f07001c;
	public static int index = 0x7f07001d;
	/**
	 * is_first_inflated_key holds the lowest value, 0x7f070000 (2131165184 decimal), though name
	 * order puts it 51st.
	 */
	public static int is_first_inflated_key = 0x7f070000;
	public static int item_bg_image = 0x7f070047;
	public static int item_title = 0x7f070048;
	public static int labelTextView = 0x7f070026;
	public static int lesson_duration = 0x7f07001f;
	public static int lesson_name = 0x7f07001e;
	public static int loading_empty_text = 0x7f07004d;
	public static int loading_frame_view = 0x7f070071;
	/**
	 * loading_layout is 0x7f070010 here but 0x7f030014 in Layouts of this package.
	 */
	public static int loading_layout = 0x7f070010;
	public static int loading_network_text = 0x7f07004c;
	public static int loading_percent = 0x7f070073;
	public static int loading_progress = 0x7f070072;
	public static int loading_progress_bar = 0x7f07004b;
	/**
	 * logo_image holds the highest value, 0x7f070078, which is 0x7f070000 plus 120, matching 121
	 * fields.
	 */
	public static int logo_image = 0x7f070078;
	public static int logo_title_layout = 0x7f070049;
	/**
	 * main_menu is 0x7f07004e here and 0x7f030016 in Layouts.
	 */
	public static int main_menu = 0x7f07004e;
	public static int main_menu_items = 0x7f070052;
	public static int main_menu_panel = 0x7f070051;
	public static int main_tabs_container = 0x7f070011;
	public static int mark_logo = 0x7f070015;
	public static int mask_bottom = 0x7f070054;
	public static int mask_top = 0x7f070053;
	public static int media_controller = 0x7f070067;
	public static int mediacontroller_progress = 0x7f07006d;
	public static int menu_divider = 0x7f070057;
	public static int menu_icon = 0x7f070055;
	public static int menu_item_search = 0x7f070001;
	public static int menu_text = 0x7f070056;
	public static int menu_title = 0x7f070050;
	public static int message = 0x7f070034;
	public static int metro_cursor_view = 0x7f070002;
	public static int metro_grid_view = 0x7f070004;
	public static int metro_item_view = 0x7f070021;
	public static int metrocursor = 0x7f07001b;
	public static int metrolayout = 0x7f07001a;
	public static int mine_action_view = 0x7f07005a;
	public static int mine_info_pointer_view = 0x7f07005b;
	public static int mine_plus_view = 0x7f07005c;
	public static int mine_small_view = 0x7f07005e;
	public static int mine_title_view = 0x7f07005d;
	public static int mv_filename = 0x7f07006a;
	public static int mv_root_view = 0x7f070065;
	public static int new_home_menu = 0x7f070014;
	public static int pager = 0x7f070013;
	public static int play_continue = 0x7f070077;
	public static int play_failed_view = 0x7f070074;
	public static int play_pause_btn = 0x7f07006c;
	/**
	 * progress, progressBar1, progress_layout and progress_text sort in that order because a
	 * shorter prefix comes first and 'B' sorts before '_'; their values 0x7f070037, 0x7f070062,
	 * 0x7f07003d and 0x7f070038 follow no such order.
	 */
	public static int progress = 0x7f070037;
	public static int progressBar1 = 0x7f070062;
	public static int progress_layout = 0x7f07003d;
	public static int progress_text = 0x7f070038;
	public static int recommend_textview = 0x7f070028;
	/**
	 * root_view (0x7f070005) and mv_root_view (0x7f070065) are distinct values despite sharing a
	 * suffix.
	 */
	public static int root_view = 0x7f070005;
	public static int sub_ground_imageview = 0x7f070024;
	public static int surface_view = 0x7f070066;
	public static int tabs_content = 0x7f070012;
	public static int teacher_layout = 0x7f070008;
	public static int teacher_name = 0x7f070009;
	public static int test_panel = 0x7f070043;
	public static int time = 0x7f07006f;
	public static int time_current = 0x7f07006e;
	public static int title_bar = 0x7f070020;
	public static int title_text = 0x7f07004a;
	public static int titlebar_title = 0x7f070064;
	public static int topic_imageview = 0x7f070029;
	public static int topic_introduce = 0x7f070018;
	public static int topic_name = 0x7f070017;
	public static int tv_tab_indicator = 0x7f07005f;
	public static int txtDisplay = 0x7f070060;
	public static int txtDisplay2 = 0x7f070061;
	/**
	 * video_loading_view, 0x7f070070, ends the list by name but not by value.
	 */
	public static int video_loading_view = 0x7f070070;
}
