/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.yy.android.yyedu.tv.ui.adapter;

class AdapterPlaceholder {
	
}
