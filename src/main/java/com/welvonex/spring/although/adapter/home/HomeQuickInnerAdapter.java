/*
 * Binds shortcut entries for the home page; each row shows the entry's image above its description
 * text.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class HomeQuickInnerAdapter  extends QuickAdapter<ShortCutentranceListModel.ShortcutEntranceBean> {
    /**
     * Only the three-argument constructor sets this, from ImageLoaderConfig.getConfiguration with
     * the given context; the two-argument constructor leaves it unset.
     */
    private DisplayImageOptions displayImageOptions;
    public HomeQuickInnerAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public HomeQuickInnerAdapter(Context context, int layoutResId, List<ShortCutentranceListModel.ShortcutEntranceBean> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ShortCutentranceListModel.ShortcutEntranceBean item) {
        ImageView ivTopImage = helper.getView(R.id.iv_top_image);
        // This two-argument displayImage call loads with ImageLoader's default display options
        // rather than with a set passed per call.
        ImageLoader.getInstance().displayImage(item.getImg(), ivTopImage);
        TextView tvBottomText = helper.getView(R.id.tv_top_image_text);
        tvBottomText.setText(item.getDesc());
    }
}
