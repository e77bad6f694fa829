/*
 * Caches a row's image and title views so that recycled rows skip findViewById.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	final CategoryAdapter adapter;
    ImageView icon;

    TextView title;
    
    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
