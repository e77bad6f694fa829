package com.yy.android.yyedu.tv.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.Params;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Opens a detail screen for the clicked category item and passes the item itself as an extra.
	 */
	final CategoryDetailActivity activity;
	
	CategoryItemClickListener(CategoryDetailActivity categoryactivity) {
		activity = categoryactivity;
	}

    @Override
    public void onItemClick(AdapterView<?> listview, View itemview, int position, long index) {
    	//点击时,启动新的详情页面,其中数据的传递通过Intent的方式,通过Extra的方式
        Intent intent = null;
        com.google.gson.Gson convertor = new com.google.gson.Gson();

        // Position indexes activity.items directly, the same list the adapter serves.
        DisplayItem diplayItem = (DisplayItem)activity.items.get(position);
        Params params = convertor.fromJson(diplayItem.target.param, Params.class);
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("educontent://yyedutv/" + diplayItem.target.type + "?rid=" + params.id));
        intent.putExtra("item", diplayItem);
        // NEW_TASK makes the detail screen start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
