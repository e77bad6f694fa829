/*
 * SeekBar that can refuse a touch before a drag starts. On ACTION_DOWN it rejects presses in the
 * left or right padding, and, when tapping is prevented, any press that misses the thumb.
 * Returning false there means the rest of that gesture is not delivered to it. The setThumb
 * override keeps the thumb drawable so its bounds can be tested.
 */
package com.yy.android.yyedu.common.vedio;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CSeekBar extends SeekBar {
	private boolean mPreventTapping = false;
	private Drawable mThumb ;
	public CSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CSeekBar(Context context) {
		super(context);
	}
	
	@Override
	public void setThumb(Drawable thumb){
		super.setThumb(thumb);
		mThumb = thumb;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
		    int x = (int)event.getX();
		    int y = (int)event.getY();
			if (pointInLeftPadding(x, y) 
				|| pointInRightPadding(x, y) 
				|| ((!pointInThumb(x, y)) 
				&& isPreventTapping()))
				return false;
		
		}
		return super.onTouchEvent(event);
	}
	
	public void setPreventTapping(boolean preventTapping) {
		mPreventTapping = preventTapping;
	}
	
	public boolean isPreventTapping() {
		// On a device whose Build.MODEL equals "M9", tapping is prevented whatever
		// setPreventTapping was given.
		if("M9".equals(Build.MODEL)){
			return true;
		}
		return mPreventTapping;
	}
	final boolean pointInThumb(int x,int y){
		boolean ret = false;
		if(mThumb!=null){
			Rect bounds = mThumb.getBounds();
			// Thumb bounds are relative to the padded content area, so the touch point is shifted
			// by the paddings first.
			x  = x - getPaddingLeft();
			y  = y - getPaddingTop();
			if(x>=bounds.left && x<=bounds.right
			 &&y>=bounds.top && y<=bounds.bottom){
				ret = true;
			}
		}
		return ret;
	}
	final boolean pointInLeftPadding(int x,int y){
		boolean ret = false;
		// The left strip covers x from 0 up to, but not including, getPaddingLeft(), over the full
		// height.
		if(y>=0 && y <= getHeight() 
				&&
		   x>=0 && x < getPaddingLeft()){
			ret = true;
		}
		return ret;
	}
	final boolean pointInRightPadding(int x,int y){
		boolean ret = false;
		// The right strip covers x above width minus getPaddingRight() up to and including the
		// width.
		if(y>=0 && y <= getHeight() 
				&&
		   x> getWidth()-getPaddingRight() && x <= getWidth()){
			ret = true;
		}
		return ret;
	}
}
