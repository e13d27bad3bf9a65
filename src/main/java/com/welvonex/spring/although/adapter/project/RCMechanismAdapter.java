/*
 * Fills one list row per MechanismListGetContent with a logo, score, name, auth badge, trading
 * area, type and registration text, done and comment counts, a flow of hot item tags and a bottom
 * product section. convert looks up every view through BaseAdapterHelper, then fills it from the
 * item. Each if/else sets both the shown and the cleared case, so a reused row does not keep an
 * earlier item's image, text or visibility. Clicks on the bottom product view go to an optional
 * ProductBottomCallback, which can be set at any time because it is only read when a click
 * happens.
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
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListHospCreditGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.BottomProductView;

import java.util.List;

public class RCMechanismAdapter extends QuickAdapter<MechanismListGetContent> {

    /**
     * Optional receiver for bottom product clicks; it may stay null, and the click handler checks
     * for that.
     */
    private ProductBottomCallback productBottomCallback;

    public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
        this.productBottomCallback = productBottomCallback;
    }

    public RCMechanismAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public RCMechanismAdapter(Context context, int layoutResId, List<MechanismListGetContent> data) {
        super(context, layoutResId, data);
    }

    /**
     * Built once by a field initializer, so both constructors get it; it is used for the loaded
     * logo and for the placeholder alike.
     */
    private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();

    @Override
    protected void convert(BaseAdapterHelper helper, MechanismListGetContent item) {
        //head img
        ImageView ivHeader = helper.getView(R.id.iv_header);
        //bottom color
        View viewBottomMechanismLine = helper.getView(R.id.view_bottom_mechanism_line);
        TextView tvScore = helper.getView(R.id.tv_score);
        LinearLayout llNetFriendProject = helper.getView(R.id.ll_net_friend_project);//not empty show
        TextView tvHosName = helper.getView(R.id.tv_hos_name);
        ImageView ivIsAuth = helper.getView(R.id.iv_is_auth);
        TextView tvHosLocation = helper.getView(R.id.tv_hos_location);
        TextView tvHosTypeAndBus = helper.getView(R.id.tv_hos_type_and_bus);
        TextView tvNetFriend = helper.getView(R.id.tv_net_friend);
        FlowLayout flHotProject = helper.getView(R.id.fl_hot_project);
        LinearLayout llProduct = helper.getView(R.id.ll_product);

        // A logo URL that is non-empty is loaded through the shared ImageLoader; otherwise
        // AdapterUtils puts a placeholder into the same view.
        if (EmptyUtils.isNotEmpty(item.getLogoImg())) {
            ImageLoader.getInstance().displayImage(item.getLogoImg(), ivHeader, displayImageOptions);
        } else {
            AdapterUtils.getHeader4(ivHeader, displayImageOptions);
        }
        tvScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
        tvHosName.setText(item.getName());
        // Only an isAuth of exactly 0 hides the badge; any other value, 1 or anything else, shows
        // it.
        if (item.getIsAuth() == 0) {
            ivIsAuth.setVisibility(View.GONE);
        } else {
            ivIsAuth.setVisibility(View.VISIBLE);
        }
        // An empty or missing trading area writes empty text rather than skipping the call, which
        // would leave the previous item's area in a reused row.
        if (EmptyUtils.isEmpty(item.getTradingArea())) {
            tvHosLocation.setText("");
        } else {
            tvHosLocation.setText(item.getTradingArea());
        }
        MechanismListHospCreditGet hospCredit = item.getHospCredit();
        // Type and registration time are shown only together: without hospCredit the whole line is
        // cleared, even if a type is set.
        if (EmptyUtils.isNotEmpty(hospCredit)) {
            tvHosTypeAndBus.setText(TextViewUtils.getHospAndBus(item.getType(), hospCredit.getRegTime()));
        } else {
            tvHosTypeAndBus.setText("");
        }
        // Done and comment counts are combined into one description by TextViewUtils.
        tvNetFriend.setText(TextViewUtils.getNetFriendDesc(item.getDoneCount(),item.getCommentCount()));
        List<MechanismListItemsGet> mIGetList = item.getHotItems();
        // A null or empty hot item list hides the whole section; the FlowLayout's adapter is left
        // as it is and is refreshed the next time a non-empty list is bound.
        if (EmptyUtils.isEmpty(mIGetList)) {
            llNetFriendProject.setVisibility(View.GONE);
        } else {
            llNetFriendProject.setVisibility(View.VISIBLE);
            // The first bind on this FlowLayout creates a type 1 TagProjectAdapter. Later binds of
            // the same reused row keep that adapter and only swap its data with replaceAll. The
            // cast holds as long as nothing else sets another adapter type on fl_hot_project.
            if (EmptyUtils.isEmpty(flHotProject.getAdapter())) {
                TagProjectAdapter tagsAdapter = new TagProjectAdapter(context, R.layout.layout_item_tags, mIGetList);
                tagsAdapter.setType(1);
                flHotProject.setAdapter(tagsAdapter);
            } else {
                ((TagProjectAdapter) flHotProject.getAdapter()).replaceAll(mIGetList);
            }
        }

        //product
        //清除数据
        llProduct.removeAllViews();
        BottomProductView viewBottomProduct = helper.getView(R.id.view_bottom_product);
        // The item is stored as the view's tag, so the callback can recover the clicked mechanism
        // from the view it receives.
        viewBottomProduct.setTag(item);
        // A new listener is set on every bind and replaces the one from the row's earlier item.
        viewBottomProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(productBottomCallback)) {
                    productBottomCallback.productBottomCallback(v);
                }
            }
        });
        // llProduct was emptied just above. AdapterUtils then gets it with the bottom product
        // view, the mechanism line, this item's products and the adapter context.
        AdapterUtils.setAdapterBottomProduct(llProduct, viewBottomProduct, viewBottomMechanismLine, item.getProducts(), context);
    }
}
