/*
 * Binds each RelatedDrugsListGetContent to a row with an icon, name, feature text, brand company
 * and a price text. The icon is loaded from the item's URL when there is one; otherwise
 * AdapterUtils sets a placeholder. Both paths pass the same displayImageOptions. Every text view
 * is written on each call, so a reused row shows only the current item's data.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.drugs.RelatedDrugsListGetContent;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class RelatedDrugsAdapter extends QuickAdapter<RelatedDrugsListGetContent> {

    /**
     * Assigned by the three-argument constructor from ImageLoaderConfig.initHomeShape.
     */
    private DisplayImageOptions displayImageOptions;

    public RelatedDrugsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public RelatedDrugsAdapter(Context context, int layoutResId, List<RelatedDrugsListGetContent> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.initHomeShape();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RelatedDrugsListGetContent item) {
        ImageView ivProjectRelatedIcon = helper.getView(R.id.iv_project_related_icon);
        TextView tvDrugsName = helper.getView(R.id.tv_drugs_name);
        TextView tvDrugsIntro = helper.getView(R.id.tv_drugs_intro);
        TextView tvDrugsCompany = helper.getView(R.id.tv_drugs_company);
        TextView tvDrugsPrice = helper.getView(R.id.tv_drugs_price);
        // A non-empty icon URL is loaded asynchronously by the shared ImageLoader into the row's
        // icon view.
        if (EmptyUtils.isNotEmpty(item.getIco())) {
            ImageLoader.getInstance().displayImage(item.getIco(), ivProjectRelatedIcon, displayImageOptions);
        } else {
            AdapterUtils.getDrugs4(ivProjectRelatedIcon, displayImageOptions);
        }
        tvDrugsName.setText(item.getName());
        tvDrugsIntro.setText(item.getFeature());
        // Company text comes from the brand and is cleared when no brand is present.
        if (EmptyUtils.isNotEmpty(item.getBrand())) {
            tvDrugsCompany.setText(item.getBrand().getCompany());
        } else {
            tvDrugsCompany.setText("");
        }
        // Max price, min price and unit are passed in that order, and TextViewUtils builds the
        // displayed range text from them.
        tvDrugsPrice.setText(TextViewUtils.getPriceDesc(item.getPriceMax(), item.getPriceMin(), item.getPriceUnit()));

    }
}
