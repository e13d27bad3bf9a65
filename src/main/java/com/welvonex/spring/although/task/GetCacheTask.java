/*
 * Measures the image loader's cache directory and posts the size, as a formatted string, on the
 * event bus in a SettingEvent of type 0.
 */
package com.welvonex.spring.although.task;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.galmeno.base.utils.FileUtils;
import com.galmeno.base.utils.Task;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.event.SettingEvent;

public class GetCacheTask implements Task {

    private Context context;

    public GetCacheTask(Context context) {
        this.context = context;
    }

    @Override
    public void runTask() {
        String size = FileUtils.getFolderSizeString(StorageUtils.getCacheDirectory(context));
        SettingEvent settingEvent = new SettingEvent();
        // Type 0 marks a size report, while RemoveCacheTask posts type 1, so subscribers can tell
        // the two events apart.
        settingEvent.setType(0);
        settingEvent.setSize(size);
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
