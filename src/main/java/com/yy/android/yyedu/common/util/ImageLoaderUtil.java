/*
 * Entry points for showing a remote image in an ImageView, all of which funnel into
 * displayImageWithOptions. That method initialises the shared loader on first use, builds display
 * options with disk caching, adds placeholders and a displayer only when given, and hands the
 * request to the loader. The wrappers differ only in placeholders and listener: displayImage uses
 * one resource for the loading, empty and failed states, while the NoCache and Simple variants
 * pass no listener and no loading image.
 */
package com.yy.android.yyedu.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** 图片下载工具 */
public class ImageLoaderUtil {

  /**
   * One shared instance serves every request; it keeps no state of its own.
   */
  private static ImageLoadingListener defaultListener = new DefaultImageLoadingListener();

  public static void displayImage(Context ctx, ImageView imageView, String url,
      int defaultImgResId) {
    displayImageWithOptions(ctx, imageView, url, defaultImgResId, defaultImgResId, null, defaultListener);
  }
  
  public static void displayImageWithLoading(Context ctx, ImageView imageView, String url,
      int defaultImgResId,int loadingImgResId) {
    displayImageWithOptions(ctx, imageView, url, defaultImgResId, loadingImgResId, null, defaultListener);
  }

  public static void displayImageSimple(Context ctx, ImageView imageView, String url) {
    displayImageNoCache(ctx, imageView, url, 0);
  }
  
 

  public static void displayImageNoCache(Context ctx, ImageView imageView, String url,
      int defaultImgResId) {
    displayImageWithOptions(ctx, imageView, url, defaultImgResId, 0, null, null);
  }
  
  public static void displayImageWithOptions(Context ctx, ImageView imageView, String url,
      int defaultImgResId, int loadingImgResId, BitmapDisplayer displayer, ImageLoadingListener listener) {
    // Lazy initialisation with the default configuration means no separate setup call is needed
    // before the first display.
    if (!ImageLoader.getInstance().isInited()) {
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).build();
      ImageLoader.getInstance().init(config);
    }
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    builder
        .cacheOnDisk(true)
        // 设置下载的图片是否缓存在磁盘中
        .resetViewBeforeLoading(false)
        // 设置图片在下载前是否重置，复位
        .build();
    // A resource id of 0 or below means no placeholder, so displayImageSimple shows nothing extra
    // for an empty URI or a failed load.
    if(defaultImgResId > 0) {
      builder.showImageForEmptyUri(defaultImgResId);
      builder.showImageOnFail(defaultImgResId);
    }
    if(loadingImgResId > 0) {
      builder.showImageOnLoading(loadingImgResId);
    }
    if (displayer != null) {
      builder.displayer(displayer);
    }
    DisplayImageOptions options = builder.build();
    ImageLoader.getInstance().displayImage(url, imageView, options, listener);
  }
}
