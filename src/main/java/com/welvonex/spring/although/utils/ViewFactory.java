/*
 * Creates an ImageView that fills its parent and stretches its image, starts loading the given URL
 * into it through the Universal Image Loader singleton, and returns the view.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewFactory {
    public static ImageView getImageView(Context context, String url, DisplayImageOptions options) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the bitmap to fill both dimensions and does not keep the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // displayImage loads the image asynchronously, so the view is returned before the image is
        // set.
        ImageLoader.getInstance().displayImage(url,imageView,options);
        return imageView;

    }

}
