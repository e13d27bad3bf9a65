/*
 * Adapter over TagsModel entries whose convert binds nothing, so each row shows only its layout
 * resource and no data from the item.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class OptInsAdapter extends QuickAdapter<TagsModel> {

    public OptInsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private DisplayImageOptions displayImageOptions;

    public OptInsAdapter(Context context, int layoutResId, List<TagsModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    /**
     * No view of the row is touched and the item is not read.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, TagsModel item) {
    }
}
