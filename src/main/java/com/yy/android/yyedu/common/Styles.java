/*
 * Holds style IDs sorted by name, not value, so Common_ListView (0x7f0a0005) precedes
 * TextAppearance (0x7f0a0003); values span 0x7f0a0000 to 0x7f0a0006.
 */
package com.yy.android.yyedu.common;

/**
 * NOTE: This class is auto-generated. Do not modify.
 */
@SuppressWarnings("all")
public final class Styles {
	public static int AppBaseTheme = 0x7f0a0000;
	public static int AppTheme = 0x7f0a0001;
	public static int Common_ListView = 0x7f0a0005;
	public static int TextAppearance = 0x7f0a0003;
	public static int TextAppearance_Primary = 0x7f0a0004;
	public static int TvDialog = 0x7f0a0002;
	public static int common_dialog = 0x7f0a0006;
}
