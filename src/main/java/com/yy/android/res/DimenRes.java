/*
 * Holds 79 named int values, one per field, with no methods; the fields are public, static and not
 * final, so they are not compile-time constants, cannot serve as switch case labels, and any code
 * may reassign them for every reader.
 */
package com.yy.android.res;

public final class DimenRes {
	/**
	 * Values ascend by one in declaration order from text_size_38 at 0x7f060000; the 79th field,
	 * channel_logo_height, holds 0x7f060000 + 78 = 0x7f06004e.
	 */
	public static int text_size_38 = 0x7f060000;
	public static int text_size_50 = 0x7f060001;
	public static int text_font_size_huge = 0x7f060002;
	/**
	 * Fields are grouped by name prefix only; nothing in this class ties a group together or
	 * checks that two fields hold different values.
	 */
	public static int menu_title_text_size = 0x7f060003;
	public static int menu_item_text_size = 0x7f060004;
	public static int menu_cursor_width = 0x7f060005;
	public static int menu_cursor_height = 0x7f060006;
	public static int menu_cursor_margin_left = 0x7f060007;
	public static int menu_cursor_margin_top = 0x7f060008;
	public static int menu_title_margin_left = 0x7f060009;
	public static int menu_title_margin_top = 0x7f06000a;
	public static int menu_title_bottom_line_width = 0x7f06000b;
	public static int menu_title_bottom_line_height = 0x7f06000c;
	public static int menu_title_bottom_margin_top = 0x7f06000d;
	public static int main_menu_panel_width = 0x7f06000e;
	public static int main_menu_panel_height = 0x7f06000f;
	public static int main_menu_panel_margin_top = 0x7f060010;
	public static int main_menu_listview_margin_left = 0x7f060011;
	public static int main_menu_listview_margin_top = 0x7f060012;
	public static int main_menu_listview_height = 0x7f060013;
	public static int main_menu_mask_height = 0x7f060014;
	public static int menu_divider_width = 0x7f060015;
	public static int menu_divider_height = 0x7f060016;
	public static int menu_divider_margin_left = 0x7f060017;
	public static int menu_icon_width = 0x7f060018;
	public static int menu_icon_height = 0x7f060019;
	public static int menu_item_margin_left = 0x7f06001a;
	public static int menu_top_space = 0x7f06001b;
	public static int nav_tab_text_size = 0x7f06001c;
	public static int tab_recommend_margin_left = 0x7f06001d;
	public static int tab_highlight_height = 0x7f06001e;
	public static int nav_bar_margin_top = 0x7f06001f;
	public static int nav_bar_margin_bottom = 0x7f060020;
	public static int tab_content_container_margin_top = 0x7f060021;
	public static int metro_offside = 0x7f060022;
	public static int fading_edge = 0x7f060023;
	public static int title_bar_left_margin = 0x7f060024;
	public static int title_bar_top_margin = 0x7f060025;
	public static int title_divider_left_margin = 0x7f060026;
	public static int title_divider_top_margin = 0x7f060027;
	/**
	 * Upper-case names such as ACCOUNT_ITEM_SIZE and MIRROR_HEIGHTER are plain mutable fields like
	 * the rest; the case means nothing to the compiler.
	 */
	public static int ACCOUNT_ITEM_SIZE = 0x7f060028;
	public static int account_top_margin = 0x7f060029;
	public static int mine_view_left_margin = 0x7f06002a;
	public static int mine_mirror_view_width = 0x7f06002b;
	public static int mine_mirror_view_height = 0x7f06002c;
	public static int MIRROR_HEIGHTER = 0x7f06002d;
	/**
	 * UserViewFactory reads its divider padding through R.dimen.ITEM_DIVIDE_SIZE, so changing this
	 * field does not alter that padding.
	 */
	public static int ITEM_DIVIDE_SIZE = 0x7f06002e;
	public static int text_tab_padding = 0x7f06002f;
	public static int ITEM_V_WIDTH = 0x7f060030;
	public static int ITEM_V_HEIGHT = 0x7f060031;
	public static int ITEM_H_WIDTH = 0x7f060032;
	public static int ITEM_H_HEIGHT = 0x7f060033;
	public static int ITEM_RECT_WIDTH = 0x7f060034;
	public static int ITEM_RECT_HEIGHT = 0x7f060035;
	public static int ITEM_NORMAL_SIZE = 0x7f060036;
	public static int OPERATOR_MARGIN = 0x7f060037;
	public static int metro_item_padding = 0x7f060038;
	public static int metro_item_recommend_text_height = 0x7f060039;
	public static int metro_item_recommend_text_size = 0x7f06003a;
	public static int detail_y_distance = 0x7f06003b;
	public static int mirror_ref_height = 0x7f06003c;
	/**
	 * Separate from ITEM_DIVIDE_SIZE; neither the default factory nor the fallback in
	 * UserViewFactory.getPadding reads it.
	 */
	public static int user_view_padding = 0x7f06003d;
	/**
	 * MAX_PIVOT_X and MAX_PIVOT_Y hold 0x7f06003e and 0x7f06003f, the 63rd and 64th values counted
	 * from 0x7f060000.
	 */
	public static int MAX_PIVOT_X = 0x7f06003e;
	public static int MAX_PIVOT_Y = 0x7f06003f;
	public static int item_v_margin_bottom = 0x7f060040;
	public static int tab_left_offset = 0x7f060041;
	public static int animation_offset_y = 0x7f060042;
	public static int tab_highlight_width = 0x7f060043;
	public static int detail_item_width = 0x7f060044;
	public static int detail_item_height = 0x7f060045;
	public static int detail_content_margin_top = 0x7f060046;
	public static int dialog_width = 0x7f060047;
	public static int dialog_height = 0x7f060048;
	public static int activity_margin_left = 0x7f060049;
	public static int activity_margin_top = 0x7f06004a;
	public static int activity_margin_bottom = 0x7f06004b;
	public static int topic_metro_padding = 0x7f06004c;
	public static int channel_logo_width = 0x7f06004d;
	/**
	 * Appending a field keeps the sequence only if it takes 0x7f06004f, one past
	 * channel_logo_height.
	 */
	public static int channel_logo_height = 0x7f06004e;

}
