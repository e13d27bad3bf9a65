/*
 * Binds doctor entries into cards showing avatar, score, name, verification badge, hospital area
 * and type, a review summary, a tag flow of hot items and a strip of products. The optional
 * ProductBottomCallback registered through setProductBottomCallback receives clicks on the bottom
 * product view; while none is set, clicks do nothing. On each bind the product strip is emptied
 * and then handed to AdapterUtils.setAdapterBottomProduct, together with the bottom product view,
 * the mechanism line view and the item's products.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.TagProjectAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.BottomProductView;

import java.util.List;

public class DetailDoctorAdapter extends QuickAdapter<DoctorListGetContent> {

    /**
     * Display options for avatar loading, created once for each adapter instance.
     */
    private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();

    /**
     * Stays null until set, and the click handler checks it before calling it.
     */
    private ProductBottomCallback productBottomCallback;

    public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
        this.productBottomCallback = productBottomCallback;
    }

    public DetailDoctorAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public DetailDoctorAdapter(Context context, int layoutResId, List<DoctorListGetContent> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, DoctorListGetContent item) {
        ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
        TextView tvScore = (TextView) helper.getView(R.id.tv_score);
        TextView tvHosName = (TextView) helper.getView(R.id.tv_hos_name);
        View viewBottomMechanismLine = helper.getView(R.id.view_bottom_mechanism_line);
        ImageView ivIsAuth = (ImageView) helper.getView(R.id.iv_is_auth);
        TextView tvHosLocation = (TextView) helper.getView(R.id.tv_hos_location);
        TextView tvHosTypeAndBus = (TextView) helper.getView(R.id.tv_hos_type_and_bus);
        TextView tvNetFriend = (TextView) helper.getView(R.id.tv_net_friend);
        FlowLayout flHotProject = (FlowLayout) helper.getView(R.id.fl_hot_project);
        LinearLayout llNetFriendProject = (LinearLayout) helper.getView(R.id.ll_net_friend_project);
        TextView tvProjectNotice = (TextView) helper.getView(R.id.tv_project_notice);
        LinearLayout llProduct = (LinearLayout) helper.getView(R.id.ll_product);
        // A non-empty avatar URL is loaded by the image loader; otherwise AdapterUtils.getHeader4
        // handles the view, using the same options.
        if (EmptyUtils.isNotEmpty(item.getAvatar())) {
            ImageLoader.getInstance().displayImage(item.getAvatar(), ivHeader, displayImageOptions);
        } else {
            AdapterUtils.getHeader4(ivHeader, displayImageOptions);
        }
        tvScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
        tvHosName.setText(item.getName());
        // Any nonzero auth flag shows the badge, and GONE lets the layout close the gap when the
        // flag is zero.
        if (item.getIsAuth() == 0) {
            ivIsAuth.setVisibility(View.GONE);
        } else {
            ivIsAuth.setVisibility(View.VISIBLE);
        }
        MechanismListGetContent hospCredit = item.getHospInfo();
        // Without hospital info, the location and type views are cleared.
        if (EmptyUtils.isNotEmpty(hospCredit)) {
            // An empty trading area still sets the text to empty, so a reused view shows no area
            // left over from another item.
            if (EmptyUtils.isNotEmpty(hospCredit.getTradingArea())) {
                tvHosLocation.setText(hospCredit.getTradingArea());
            } else {
                tvHosLocation.setText("");
            }
            tvHosTypeAndBus.setText(TextViewUtils.getHosTypeDesc(hospCredit.getType()));
        } else {
            tvHosLocation.setText("");
            tvHosTypeAndBus.setText("");
        }
        tvNetFriend.setText(TextViewUtils.getNetFriendDesc(item.getDoneCount(), item.getCommentCount()));
        List<MechanismListItemsGet> mIGetList = item.getHotItems();
        if (EmptyUtils.isNotEmpty(mIGetList)) {
            llNetFriendProject.setVisibility(View.VISIBLE);
            // The tag adapter is created only on the first bind of this FlowLayout, and the notice
            // text is set only then. Later binds keep that adapter and swap its list through
            // replaceAll, so the cast requires the adapter in the FlowLayout to be a
            // TagProjectAdapter.
            if (EmptyUtils.isEmpty(flHotProject.getAdapter())) {
                tvProjectNotice.setText("网评擅长项目");
                TagProjectAdapter tagsAdapter = new TagProjectAdapter(context, R.layout.layout_item_tags, mIGetList);
                tagsAdapter.setType(1);
                flHotProject.setAdapter(tagsAdapter);
            } else {
                ((TagProjectAdapter) flHotProject.getAdapter()).replaceAll(mIGetList);
            }
        } else {
            // Without hot items the whole section is hidden, and any tag adapter already in the
            // FlowLayout keeps its earlier list.
            llNetFriendProject.setVisibility(View.GONE);
        }
        BottomProductView viewBottomProduct = (BottomProductView) helper.getView(R.id.view_bottom_product);
        // Storing the item as the tag lets a callback that receives only the clicked view recover
        // the item.
        viewBottomProduct.setTag(item);
        // A fresh listener is set on each bind and replaces the one from the previous bind.
        viewBottomProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(productBottomCallback)) {
                    productBottomCallback.productBottomCallback(v);
                }
            }
        });
        // Clearing first stops product rows from piling up when the same view binds again.
        llProduct.removeAllViews();
        AdapterUtils.setAdapterBottomProduct(llProduct, viewBottomProduct, viewBottomMechanismLine, item.getProducts(), context);
    }
}
