/*
 * Fills home-page rows for MechanismListGetContent items: a logo image, a score line, the name,
 * and a summary line that TextViewUtils builds from the whole item.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class HomeMechanismAdapter extends QuickAdapter<MechanismListGetContent> {
    private ProductBottomCallback productBottomCallback;
   public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
        this.productBottomCallback = productBottomCallback;
    }

    public HomeMechanismAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public HomeMechanismAdapter(Context context, int layoutResId, List<MechanismListGetContent> data) {
        super(context, layoutResId, data);
    }

    /**
     * 图片对象
     */
    private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();

    @Override
    protected void convert(BaseAdapterHelper helper, MechanismListGetContent item) {
        ImageView ivHeader = helper.getView(R.id.iv_mechan_header);
        TextView tvScore = helper.getView(R.id.iv_mechan_score);
        TextView tvHosName = helper.getView(R.id.iv_mechan_name);
        TextView tvMechanOther = helper.getView(R.id.tv_mechan_other);
        // Both branches set the image, so a recycled row's image is reset for every item. An item
        // with no logo URL gets the AdapterUtils.getHeader4 image instead, using the same options.
        if (EmptyUtils.isNotEmpty(item.getLogoImg())) {
            ImageLoader.getInstance().displayImage(item.getLogoImg(), ivHeader, displayImageOptions);
        } else {
            AdapterUtils.getHeader4(ivHeader, displayImageOptions);
        }
        // The score text comes from TextViewUtils.getYmScoreDesc rather than the raw value, so its
        // formatting is decided there.
        tvScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
        tvHosName.setText(item.getName());
        tvMechanOther.setText(TextViewUtils.getBasic(item));
    }
}
