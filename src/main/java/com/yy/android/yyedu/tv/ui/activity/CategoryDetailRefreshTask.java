/*
 * Runnable that makes the activity's adapter redraw after its items change, so it must run on the
 * UI thread.
 */
package com.yy.android.yyedu.tv.ui.activity;

class CategoryDetailRefreshTask implements Runnable {
    final CategoryDetailActivity categoryActivity;
    
    CategoryDetailRefreshTask(CategoryDetailActivity activity) {
       categoryActivity = activity;
    }

    @Override
    public void run() {
        // 刷新界面
    	categoryActivity.adapter.notifyDataSetChanged();
    }
}
