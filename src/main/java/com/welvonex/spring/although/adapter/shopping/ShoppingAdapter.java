/*
 * Binds product entries to shopping list rows showing a thumbnail, the title, the hospital name
 * and area, the current price, the struck-through original price and a group-buy label. The
 * current price and the label both follow getIsTuan. A value of 1 shows the group price and the
 * label; any other value shows the online price with the label hidden. Because rows are recycled,
 * each branch resets the views it does not fill.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class ShoppingAdapter extends QuickAdapter<ProductContentModel> {
    private DisplayImageOptions displayImageOptions;

    public ShoppingAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public ShoppingAdapter(Context context, int layoutResId, List<ProductContentModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductContentModel item) {
        ImageView shoppingHeader = helper.getView(R.id.iv_shopping_header);
        // The image loads with ImageLoader's default options; displayImageOptions is not passed
        // here.
        if (EmptyUtils.isNotEmpty(item.getIco()))
            ImageLoader.getInstance().displayImage(item.getIco(), shoppingHeader);
        else {
            // Cancelling first stops an earlier load for this recycled view from finishing and
            // overwriting the cleared image.
            ImageLoader.getInstance().cancelDisplayTask(shoppingHeader);
            shoppingHeader.setImageDrawable(null);
        }

        TextView shoppingTitle = helper.getView(R.id.tv_shopping_title);
        // trim is called directly on the title, so a null title throws NullPointerException here.
        shoppingTitle.setText(item.getTitle().trim());


        HospInfoModel hospInfo = item.getHospInfo();
        TextView tvSoppingDesc = helper.getView(R.id.tv_shopping_desc);
        TextView shoppingAddress = helper.getView(R.id.tv_shopping_address);
        // The hospital name goes into the description view, and the area appears only alongside
        // it; both are cleared when hospInfo is missing.
        if (EmptyUtils.isNotEmpty(hospInfo)) {
            tvSoppingDesc.setText(hospInfo.getName());
            shoppingAddress.setText(item.getAreaName());
        } else {
            tvSoppingDesc.setText("");
            shoppingAddress.setText("");
        }

        TextView tvPriceOnline = helper.getView(R.id.tv_price_online);
        TextView tvPriceOrigin = helper.getView(R.id.tv_price_origin);

        if (item.getIsTuan() == 1) {
            tvPriceOnline.setText(TextViewUtils.getPrice(item.getPriceTuan()));
        } else {
            tvPriceOnline.setText(TextViewUtils.getPrice(item.getPriceOnline()));
        }

        tvPriceOrigin.setText(TextViewUtils.getPrice(item.getPriceOrigin()));
        // The original price is struck through; the paint's other flags are kept.
        tvPriceOrigin.getPaint().setFlags(tvPriceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvSupportGroup = helper.getView(R.id.tv_support_group);

        // Uses the same isTuan test as the price above, so the label appears exactly when the
        // group price is shown.
        if (item.getIsTuan() == 1) {
            tvSupportGroup.setVisibility(View.VISIBLE);
        } else {
            tvSupportGroup.setVisibility(View.GONE);
        }
    }
}
