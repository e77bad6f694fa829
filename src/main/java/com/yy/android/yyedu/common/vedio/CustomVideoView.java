/*
 * SurfaceView that sizes itself to the video's aspect ratio once the video width and height are
 * set; until both are positive it measures like a plain view.
 */
package com.yy.android.yyedu.common.vedio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CustomVideoView extends SurfaceView {
	private int mVideoWidth;
	private int mVideoHeight;

	public CustomVideoView(Context context) {
		super(context);
		initVideoView();
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initVideoView();
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize uses the video size only for an UNSPECIFIED spec and the spec size
		// otherwise.
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
		// A zero video size, as after construction, keeps the default size with no ratio fitting.
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			// shrink one side to keep the video's aspect ratio
			if (mVideoWidth * height > width * mVideoHeight) {
				// Cross-multiplying compares the ratios without division. For example, with a
				// 1280x720 video in a 1080x1920 space, 1280*1920 exceeds 1080*720, so height
				// becomes 1080*720/1280 = 607 and width stays 1080.
				height = width * mVideoHeight / mVideoWidth;
			} else if (mVideoWidth * height < width * mVideoHeight) {
				width = height * mVideoWidth / mVideoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * For a desired size of 500: UNSPECIFIED gives 500, AT_MOST 400 gives 400, EXACTLY 400 gives
	 * 400.
	 */
	public int resolveAdjustedSize(int desiredSize, int measureSpec) {
		int result = desiredSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
		// Zero means: use the size you want
		case MeasureSpec.UNSPECIFIED:
			result = desiredSize;
			break;
		// Use the smallest of size and specSize
		case MeasureSpec.AT_MOST:
			result = Math.min(desiredSize, specSize);
			break;
		// the view absolutely must be this size.
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;

	}

	private void initVideoView() {
		mVideoWidth = 0;
		mVideoHeight = 0;
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	/**
	 * The setters do not request a layout, so a new size takes effect at the next measure pass.
	 */
	public void setVideoWidth(int mVideoWidth) {
		this.mVideoWidth = mVideoWidth;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	public void setVideoHeight(int mVideoHeight) {
		this.mVideoHeight = mVideoHeight;
	}

}
