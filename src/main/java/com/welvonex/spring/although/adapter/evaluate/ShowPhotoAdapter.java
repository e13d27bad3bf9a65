/*
 * Shows a read-only list of photo URLs, one image per row, loaded by ImageLoader with the display
 * options from ImageLoaderConfig.initHomeShape.
 */
package com.welvonex.spring.although.adapter.evaluate;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class ShowPhotoAdapter  extends QuickAdapter<String>{
    /**
     * 图片对象
     */
    private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();

    public ShowPhotoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public ShowPhotoAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
          ImageView photo = helper.getView(R.id.iv_evaluate_photo);
          // A null or empty URL skips loading and clears the recycled ImageView.
          if(EmptyUtils.isNotEmpty(item)){
              ImageLoader.getInstance().displayImage(item,photo,displayImageOptions);
          } else {
              // Cancelling matters because the recycled view may still have a load pending for a
              // URL it showed before; without it, that older image could arrive later and appear
              // in this row.
              ImageLoader.getInstance().cancelDisplayTask(photo);
              photo.setImageDrawable(null);
          }
    }
}
