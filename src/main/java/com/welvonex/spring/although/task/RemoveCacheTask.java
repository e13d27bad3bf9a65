/*
 * Clears Universal Image Loader's disc cache, then posts a SettingEvent of type 1 so listeners
 * learn that the clear has run.
 */
package com.welvonex.spring.although.task;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.Task;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.event.SettingEvent;

public class RemoveCacheTask implements Task {

    private Context context;

    public RemoveCacheTask(Context context) {
        this.context = context;
    }

    @Override
    public void runTask() {
        // The event is posted only after clearDiscCache returns, and unlike GetCacheTask's type 0
        // event it carries no size.
        ImageLoader.getInstance().clearDiscCache();
        SettingEvent settingEvent = new SettingEvent();
        settingEvent.setType(1);
        EventBusManager.post(settingEvent);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void cacelTask() {

    }


}
