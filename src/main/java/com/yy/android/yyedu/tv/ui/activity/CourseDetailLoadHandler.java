/*
 * Runs on the background looper passed at construction. On message 1 it fetches the course detail
 * for activity.courseId and then sends message 1 to uiHandler to render it.
 */
package com.yy.android.yyedu.tv.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.yyedu.tv.protocol.AppProtocol;
import com.yy.android.yyedu.tv.protocol.ProtocolException;

class CourseDetailLoadHandler extends Handler {
	final CourseDetailActivity activity;
	
	CourseDetailLoadHandler(CourseDetailActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
            	// 清理数据
            	activity.courseDetail = null;
            	 
                // 获取课程数据信息
                try {
                	// A ProtocolException leaves courseDetail null, which the UI handler reads as
                	// a failure. The field is cleared first so that a failed retry never shows
                	// stale data.
                	activity.courseDetail = AppProtocol.getInstance().getCourseDetail(activity.courseId);
                } catch(ProtocolException e) {
                	e.printStackTrace();
                }
                
                // 通知更新界面
                activity.uiHandler.sendEmptyMessage(1);
                break;
        }
   }
}
