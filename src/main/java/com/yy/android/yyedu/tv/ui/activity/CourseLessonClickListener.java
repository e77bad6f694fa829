/*
 * Plays the clicked lesson by choosing its stream URL, saving a play record and then opening the
 * video player with the course and lesson names and ids.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.tv.common.vedio.VideoPlaybackActivity;
import com.yy.android.yyedu.tv.model.classes.Lesson;
import com.yy.android.yyedu.tv.model.classes.ResDpiUrls;

class CourseLessonClickListener implements AdapterView.OnItemClickListener {
	final CourseDetailActivity activity;
	
	CourseLessonClickListener(CourseDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 加载课程播放流程
        Lesson lesson = activity.adapter.getItem(position);

        // 有1080p的地址时优先使用
        String resUrl = lesson.getResUrl();
        // The first entry whose format is "1080p" replaces the plain URL, and otherwise getResUrl
        // is kept. For example, entries for 720p and 1080p give the 1080p URL.
        if(lesson.getResDpiUrls() != null && lesson.getResDpiUrls().size() > 0) {
            for(ResDpiUrls resUrls : lesson.getResDpiUrls()) {
                if(resUrls.getFormat().equals("1080p")) {
                    resUrl = resUrls.getUrl();
                    break;
                }
            }
        }

        // An empty URL does nothing, not even saving a record. activity.courseDetail must be
        // non-null here, because its course name is read.
        if(!TextUtils.isEmpty(resUrl)) {
            // 保存课程播放信息
            activity.savePlayRecord(lesson);
            
            // 打开课程播放的Activity
            VideoPlaybackActivity.launch(activity, resUrl, activity.courseId, activity.courseDetail.getCourseName(),
                    lesson.getLessonId(), lesson.getLessonName());
            
        }
    }
}
