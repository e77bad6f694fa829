package com.yy.android.yyedu.tv.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.res.ViewIds;

class CourseLessonSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Keeps a single play icon and duration visible, on the selected lesson row only.
     */
    final CourseDetailActivity activity;
    
    CourseLessonSelectListener(CourseDetailActivity courseactivity) {
    	activity = courseactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	// 当前选中的列.播放按钮可见
    	ImageView coverview = (ImageView) view.findViewById(ViewIds.icon_play);

    	// 移除上次的.按钮隐藏 
    	if(activity.coverView != null) {
    	     // The old play icon goes INVISIBLE and keeps its space. The old duration below goes
    	     // GONE and frees its space.
    	     activity.coverView.setVisibility(View.INVISIBLE);
    	}
    	// Shown after the old one is hidden, which may be the same view.
    	coverview.setVisibility(View.VISIBLE);
    	
    	// Remembered so the next selection can hide it.
    	activity.coverView = coverview;
    	
    	// 当前选中课程的时长可见
    	TextView durationview = (TextView) view.findViewById(ViewIds.lesson_duration);
    	if(activity.durationView != null) {
    		activity.durationView.setVisibility(View.GONE);
    	}

    	durationview.setVisibility(View.VISIBLE);
    	activity.durationView = durationview; 
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // 没有选中任何课程
    }
}
