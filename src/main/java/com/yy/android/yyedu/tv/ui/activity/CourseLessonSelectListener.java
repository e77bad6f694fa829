/*
 * Keeps the play icon and the duration label visible only on the selected lesson row. The shown
 * views are stored in the activity so that the next selection can hide them.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.res.ViewIds;

class CourseLessonSelectListener implements AdapterView.OnItemSelectedListener {
    final CourseDetailActivity activity;
    
    CourseLessonSelectListener(CourseDetailActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	// 当前选中的列.播放按钮可见
    	ImageView playIconView = (ImageView) view.findViewById(ViewIds.icon_play);

    	// 移除上次的.按钮隐藏 
    	if(activity.playIconView != null) {
    	     // The old icon is made INVISIBLE, so it keeps its space, while the old duration label
    	     // is set to GONE and frees its space.
    	     activity.playIconView.setVisibility(View.INVISIBLE);
    	}
    	// Shown after the old one is hidden, which may be the same view.
    	playIconView.setVisibility(View.VISIBLE);
    	
    	activity.playIconView = playIconView;
    	
    	// 当前选中课程的时长可见
    	TextView durationView = (TextView) view.findViewById(ViewIds.lesson_duration);
    	if(activity.durationView != null) {
    		activity.durationView.setVisibility(View.GONE);
    	}

    	durationView.setVisibility(View.VISIBLE);
    	// Both views are looked up in the selected row, so every row layout must contain them.
    	activity.durationView = durationView; 
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // 没有选中任何课程
    }
}
