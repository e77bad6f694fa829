/*
 * Image loader callback that crops images to fill their view and logs failures, cancellations and
 * completions. ImageLoaderUtil attaches it by default. Both callbacks that touch the view cast it
 * to ImageView, so it only works with ImageView targets.
 */
package com.yy.android.yyedu.common.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yy.android.yyedu.common.log.Logger;

/**
 * 图片加载监听器
 * 提供默认实现
 */
final class DefaultImageLoadingListener implements ImageLoadingListener {

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    // Sets the crop mode before any image arrives, so the same scale type holds from start to
    // finish.
    ImageView imgView= (ImageView)view;
    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    Logger.debug(this, "Image onLoadingFailed url: %s ", imageUri);
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    Logger.debug(this, "Image onLoadingComplete url: %s ", imageUri);
    // A null bitmap leaves the view untouched.
    if(loadedImage!=null){
      ImageView imgView= (ImageView)view;
      imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imgView.setImageBitmap(loadedImage);
    }
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
    Logger.debug(this, "Image url: %s ", imageUri);
  }
}
