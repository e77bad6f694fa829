/*
 * Opens the detail screen for a clicked item by building a view intent from the item's target, and
 * passes the item itself as an extra.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.Params;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryDetailActivity activity;
	
	CategoryItemClickListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	//点击时,启动新的详情页面,其中数据的传递通过Intent的方式,通过Extra的方式
        Gson gson = new Gson();

        DisplayItem displayItem = activity.items.get(position);
        // target.param holds JSON parsed into Params, and only its id is used, as the rid query
        // value.
        Params params = gson.fromJson(displayItem.target.param, Params.class);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("educontent://yyedutv/" + displayItem.target.type + "?rid=" + params.id));
        intent.putExtra("item", displayItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
