/*
 * Binds the activity's shared items list to rows that each show a title and an image. The count,
 * the item lookup and the row data all read activity.items directly, so that list must be changed
 * on the UI thread and then followed by notifyDataSetChanged, which CategoryDetailRefreshTask
 * does. Rows are recycled, and a holder stored in each row's tag caches its two child views.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.ui.metro.model.DisplayItem;
import com.yy.android.res.DrawableRes;
import com.yy.android.res.Layouts;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.util.ImageLoaderUtil;

class CategoryAdapter extends BaseAdapter {
    final CategoryDetailActivity activity;
    
    CategoryAdapter(CategoryDetailActivity activity) {
      this.activity = activity;
    }
    
    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	CategoryViewHolder holder = null;
        if(convertView == null) {
        	holder = new CategoryViewHolder(this);
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView = activity.getLayoutInflater().inflate(Layouts.item_category_detail, null);
            
            holder.icon = (ImageView)convertView.findViewById(ViewIds.item_bg_image);
            holder.title = (TextView)convertView.findViewById(ViewIds.item_title);
            
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder)convertView.getTag();
        }

        DisplayItem displayItem = activity.items.get(position);
        // A null entry leaves the row's views exactly as they were last set.
        if(displayItem != null) {
            holder.title.setText(displayItem.name);
            // The URL comes from displayItem.images.back(), and the same default drawable is
            // passed for both drawable arguments.
            ImageLoaderUtil.displayImageWithLoading(activity.getApplicationContext(), holder.icon, displayItem.images.back().url,
                    DrawableRes.icon_normal_default,DrawableRes.icon_normal_default);
           
        }
        return convertView;
    }
}
