/*
 * Handles message 1 sent by CourseDetailLoadHandler after a load attempt and renders the result
 * from activity.courseDetail, which the loading side sets. A null value there means loading
 * failed, so the loading layout switches to its network error state and waits for the reload
 * listener. Otherwise the loading layout is hidden and the text views, lesson list, cover picture
 * and price are filled in, and the course view is reported.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.yy.android.res.DrawableRes;
import com.yy.android.yyedu.common.util.ImageLoaderUtil;
import com.yy.android.yyedu.tv.d.StatReporter;
import com.yy.android.yyedu.tv.ui.widget.LoadingLayout;

class CourseDetailHandler extends Handler {
	final CourseDetailActivity activity;
	
	CourseDetailHandler(CourseDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        // Messages other than 1 are ignored.
        switch(msg.what) {
            case 1:
                if(activity.courseDetail != null) {
                    // 刷新界面显示课程信息
                	activity.loadingLayout.setVisibility(View.GONE);
                	activity.contentLayout.setVisibility(View.VISIBLE);
                	
                	// 显示课程描述信息
                	activity.nameView.setText(TextUtils.isEmpty(activity.courseDetail.getCourseName()) ? "" : activity.courseDetail.getCourseName());
                	activity.teacherView.setText(TextUtils.isEmpty(activity.courseDetail.getTeacherList()) ?  "" : activity.courseDetail.getTeacherList());
                	// The intro is indented with eight spaces, and an empty intro shows nothing.
                	activity.introView.setText(TextUtils.isEmpty(activity.courseDetail.getIntro()) ? "" : "        " + activity.courseDetail.getIntro());
                	
                	// Only the first class list is shown. timeView gets its lesson count, for
                	// example 12 lessons shows "12", and no list, or no lessons in it, shows "0".
                	if((activity.courseDetail.getClassesList() != null) && (activity.courseDetail.getClassesList().size() > 0)
                			&& (activity.courseDetail.getClassesList().get(0)!= null)
                			&& (activity.courseDetail.getClassesList().get(0).getLessonList() != null)) {
                		// 课程的列表展示
                		activity.timeView.setText(activity.courseDetail.getClassesList().get(0).getLessonList().size() + "");
                		// The lesson adapter gets the same list before the selection is set to the
                		// index from findLastPlayedIndex, so the selection always refers to loaded
                		// data.
                		activity.adapter.setData(activity.courseDetail.getClassesList().get(0).getLessonList());
                		
                		// 选中最后一次播放的
                    	activity.courseList.setSelection(activity.findLastPlayedIndex());
                	} else {
                		activity.timeView.setText("0");
                	}
                	
                	// 显示课程封面图片
                	if(!TextUtils.isEmpty(activity.courseDetail.getPic())) {
                		// Without a picture URL, the picture view keeps its current image.
                		ImageLoaderUtil.displayImage(activity, activity.pictureView, activity.courseDetail.getPic(), 
                				DrawableRes.course_picture_default);
                	}
                	
                	// 上报数据
                    StatReporter.reportCourse(activity.courseId, activity.courseDetail.getCourseName());
                        
                	// 显示课程价格
                	if(activity.courseDetail.getPrice() <= 0) {
                		// A price of zero or less shows the free label, and any other price is
                		// shown as its number.
                		activity.priceView.setText("免费");
                	} else {
                		activity.priceView.setText(activity.courseDetail.getPrice() + "");
               		}
                } else {
                	// 加载出错时的默认的异常提示界面,等待用户重新加载数据
                	activity.loadingLayout.setState(LoadingLayout.STATE_NETWORK_ERROR);
                }
                break;
        }
    }
}
