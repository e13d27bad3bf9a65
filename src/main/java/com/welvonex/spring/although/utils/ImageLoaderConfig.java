/*
 * Builds Universal Image Loader settings: initImageLoader sets up the global ImageLoader
 * singleton, and the other static methods return DisplayImageOptions that callers pass per display
 * call to replace those defaults. The variants differ in placeholder images, disk caching, and
 * whether bitmaps are scaled exactly and drawn with rounded corners. All of them turn the memory
 * cache off.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;

/**
 * 描述:图片的配置文件
 */
public class ImageLoaderConfig {

    /**
     * Must run before any ImageLoader display call, because the singleton has to be initialised
     * with a configuration first.
     */
    public static void initImageLoader(Context context) {
        // Defaults for every display call that passes no options: one placeholder for loading,
        // empty URI and failure, with disk cache on and memory cache off.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.shopping_enpty) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.shopping_enpty)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.shopping_enpty)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        // Thread priority NORM_PRIORITY - 2 is 5 - 2 = 3, below the default; LIFO loads the most
        // recently requested images first; denyCacheImageMultipleSizesInMemory keeps one size per
        // image in memory; disk cache files are named by the MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)

                .defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public static DisplayImageOptions getConfiguration(Context context) {
        // Same placeholders as the defaults, but with disk caching off as well as memory caching,
        // so images shown with these options are not cached by this display.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.shopping_enpty) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.shopping_enpty)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.shopping_enpty)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(false)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }

    /**
     * @description 抢购头部
     **/
    public static DisplayImageOptions getHeaderTopic(Context context) {
        // Same settings as getConfiguration.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.shopping_enpty) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.shopping_enpty)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.shopping_enpty)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(false)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }

    /**
     * @description 顶部header的头像
     **/
    public static DisplayImageOptions getTopHeader(Context context) {
        // Uses icon_home_top_default for all three placeholder cases and keeps disk caching on.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.icon_home_top_default) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.icon_home_top_default)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.icon_home_top_default)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }

    /**
     * @description 加载购物车的购物头像
     **/
    public static DisplayImageOptions getShoppingHeader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.shopping_enpty) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.shopping_enpty)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.shopping_enpty)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }
    /**
     * @description 加载首页banner
     **/
    public static DisplayImageOptions getHomeBanner(Context context) {
        // The loading image differs from the empty and failure image, so a missing or failed
        // banner shows icon_home_no_banner instead.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.shopping_enpty) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.icon_home_no_banner)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.icon_home_no_banner)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)    //设置下载的图片是否缓存在SD卡中
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }

    /**
     * @description 加载话题头像
     **/
    public static DisplayImageOptions getTopicHeader(Context context) {
        // Applies EXIF orientation, scales the bitmap exactly to the view size, decodes as RGB_565
        // at 2 bytes per pixel instead of 4 for ARGB_8888, and rounds the corners by the
        // sh_length_4 dimension.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.icon_topic_default) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.icon_topic_default)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.icon_topic_default)    //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)    //设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.sh_length_4)))
                .build();    //创建配置过的DisplayImageOption对象
        return options;
    }

    /**
     * @description 初始化适配器显示圆形
     **/
    public static DisplayImageOptions initAdapterOptions() {
        // A corner radius of 360 px is at least half of any side up to 720 px, so square images of
        // that size or smaller are drawn as circles.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.shopping_enpty)
                .showImageForEmptyUri(R.mipmap.shopping_enpty)
                .showImageOnFail(R.mipmap.shopping_enpty)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360))
                .build();
        return options;
    }

    /**
     * @description 构建圆角矩形
     **/
    public static DisplayImageOptions initHomeShape() {
        // Rounded corners as in getTopicHeader, but unlike the other options here no empty-URI
        // image is set.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.shopping_enpty)
                .showImageOnFail(R.mipmap.shopping_enpty)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.sh_length_4)))
                .build();
        return options;
    }
}
