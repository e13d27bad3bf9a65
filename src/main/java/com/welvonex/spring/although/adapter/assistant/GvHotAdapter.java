/*
 * Binds one hot-item grid cell: convert loads the item's icon URL into the image view through the
 * shared ImageLoader and sets the item's name as the title.
 */
package com.welvonex.spring.although.adapter.assistant;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.assistant.HotsModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class GvHotAdapter extends QuickAdapter<HotsModel> {
    /**
     * Loaded only by the three-argument constructor; the two-argument one leaves it null.
     */
    DisplayImageOptions options;

    public GvHotAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public GvHotAdapter(Context context, int layoutResId, List<HotsModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HotsModel item) {
        ImageView ivItemHot = helper.getView(R.id.iv_item_hot);
        TextView ivHotTitle = helper.getView(R.id.tv_hot_title);
        // The ImageLoader singleton receives the URL, the target view and these options on every
        // bind, so a reused cell is pointed at the current item's icon.
        ImageLoader.getInstance().displayImage(item.getHotIco(), ivItemHot, options);
        ivHotTitle.setText(item.getHotName());
    }
}
