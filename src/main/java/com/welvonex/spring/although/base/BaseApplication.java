package com.welvonex.spring.although.base;

import android.app.Application;

import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

/**
 * Prepares what the screens expect before any of them starts: the application context for
 * UIUtils and the ImageLoader singleton.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        ImageLoaderConfig.initImageLoader(this);
    }
}
