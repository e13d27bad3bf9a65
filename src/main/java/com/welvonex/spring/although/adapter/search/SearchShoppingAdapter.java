/*
 * Binds each ProductContentModel in a search result list to a row showing a rounded-corner
 * thumbnail, the title, the hospital name and area, the current price and the struck-through
 * original price. QuickAdapter calls convert for each row it shows. Thumbnails load asynchronously
 * through the shared ImageLoader. Once a load completes, the bitmap is rounded and stored in the
 * adapter's per-URI map, so later rows with the same URI reuse the rounded copy. Both constructors
 * set the same display options before any row is bound.
 */
package com.welvonex.spring.although.adapter.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ScreenUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ImageUtils;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;

public class SearchShoppingAdapter extends QuickAdapter<ProductContentModel> {
    /**
     * Rounded bitmaps keyed by image URI. Entries are only ever added, so the map holds one bitmap
     * for each distinct URI for as long as the adapter lives.
     */
    private HashMap<String, Bitmap> bitMap = new HashMap<>();
    private DisplayImageOptions displayImageOptions;

    public SearchShoppingAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        displayImageOptions = ImageLoaderConfig.initHomeShape();
    }

    public SearchShoppingAdapter(Context context, int layoutResId, List<ProductContentModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.initHomeShape();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductContentModel item) {
        // Declared final so the anonymous loading listener can put the rounded bitmap into this
        // same view once the load finishes.
        final ImageView shoppingHeader = helper.getView(R.id.iv_shopping_header);
        LogUtil.logE(item.getIco());
        if (EmptyUtils.isNotEmpty(item.getIco())) {
            ImageLoader.getInstance().displayImage(item.getIco(), shoppingHeader, displayImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Rounded bitmaps are cached per URI
                    Bitmap bitmap = bitMap.get(imageUri);
                    if (EmptyUtils.isEmpty(bitmap)) {
                        // The corner radius is 4 dp converted to pixels for the current screen, so
                        // a density of 2 gives an 8 px radius.
                        bitmap = ImageUtils.getRoundedCornerBitmap(loadedImage, ScreenUtils.dpToPx(context, 4), context);
                        bitMap.put(imageUri, bitmap);
                        shoppingHeader.setImageBitmap(bitmap);
                    } else {
                        shoppingHeader.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            // Without an icon URI, the view is handed to AdapterUtils.getHeader4 with the same
            // options instead of loading a URI.
            AdapterUtils.getHeader4(shoppingHeader, displayImageOptions);
        }


        TextView shoppingTitle = helper.getView(R.id.tv_shopping_title);
        // trim is called directly on the title, so a null title throws NullPointerException here.
        shoppingTitle.setText(item.getTitle().trim());


        HospInfoModel hospInfo = item.getHospInfo();
        TextView tvHospitalName = helper.getView(R.id.tv_hospital_name);
        TextView shoppingAddress = helper.getView(R.id.tv_shopping_address);
        ImageView ivSupportOrder = helper.getView(R.id.iv_support_order);
        // Hospital name and area are filled only when hospInfo is present; otherwise both are
        // cleared so a recycled row does not keep the previous item's text.
        if (EmptyUtils.isNotEmpty(hospInfo)) {
            tvHospitalName.setText(hospInfo.getName());
            shoppingAddress.setText(item.getAreaName());
        } else {
            tvHospitalName.setText("");
            shoppingAddress.setText("");
        }

        TextView tvPriceOnline = helper.getView(R.id.tv_price_online);
        TextView tvPriceOrigin = helper.getView(R.id.tv_price_origin);

        // An isTuan value of 1 shows the support-order icon and the group price; any other value
        // shows the online price and hides the icon.
        if (item.getIsTuan() == 1) {
            ivSupportOrder.setVisibility(View.VISIBLE);
            tvPriceOnline.setText(TextViewUtils.getPrice(item.getPriceTuan()));
        } else {
            tvPriceOnline.setText(TextViewUtils.getPrice(item.getPriceOnline()));
            ivSupportOrder.setVisibility(View.GONE);
        }

        tvPriceOrigin.setText(TextViewUtils.getPrice(item.getPriceOrigin()));
        // The original price is struck through on every bind. The strike-through flag is added to
        // the paint's existing flags.
        tvPriceOrigin.getPaint().setFlags(tvPriceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
