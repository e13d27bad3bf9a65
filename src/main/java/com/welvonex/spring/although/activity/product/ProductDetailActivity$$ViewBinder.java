/*
 * Fills the product detail screen's view fields from a source through the ButterKnife Finder,
 * casting each view to its field's type and storing it on the target activity. Five of these views
 * also get click listeners that all forward to the activity's single onClick method. bind has to
 * run after the layout exists, because every lookup is required: findRequiredView fails instead of
 * returning null. unbind then clears the same fields, so bind and unbind are meant to be called as
 * a pair.
 */
package com.welvonex.spring.although.activity.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gongwen.marqueen.MarqueeView;
import com.galmeno.base.view.VerticalSlide;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.home.TextTopAndBottomView;

/**
 * Generic over T, so any subclass of ProductDetailActivity is bound the same way; each step pairs
 * one layout id with one field of the target.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One holder is reused for every lookup. The description string passed with each id names
        // the field, and the method where there is one, so a failed lookup or cast reports which
        // binding broke.
        View view;
        // Look up by id, then cast to the field's declared type; if the layout holds a different
        // widget type under this id, castView fails here at bind time instead of later in the
        // activity.
        view = finder.findRequiredView(source, R.id.rl_title_contain, "field 'rlTitleContain'");
        target.rlTitleContain = (RelativeLayout) finder.castView(view, R.id.rl_title_contain, "field 'rlTitleContain'");
        // The description also names onClick because this view gets a listener below; the listener
        // is set on the looked-up view itself, not on the cast field.
        view = finder.findRequiredView(source, R.id.view_product_original_price, "field 'viewProductOriginalPrice' and method 'onClick'");
        target.viewProductOriginalPrice = (TextTopAndBottomView) finder.castView(view, R.id.view_product_original_price, "field 'viewProductOriginalPrice'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view forwards to the same target.onClick, which switches on the
                // view id; a new clickable id also needs a matching case there.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_product_discount, "field 'viewProductDiscount' and method 'onClick'");
        target.viewProductDiscount = (TextTopAndBottomView) finder.castView(view, R.id.view_product_discount, "field 'viewProductDiscount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_bottom, "field 'llProductBottom'");
        target.llProductBottom = (LinearLayout) finder.castView(view, R.id.ll_product_bottom, "field 'llProductBottom'");
        view = finder.findRequiredView(source, R.id.fragment_product_viewpager_content, "field 'fragmentProductViewpagerContent'");
        target.fragmentProductViewpagerContent = (FrameLayout) finder.castView(view, R.id.fragment_product_viewpager_content, "field 'fragmentProductViewpagerContent'");
        view = finder.findRequiredView(source, R.id.tv_product_detail_title, "field 'tvProductDetailTitle'");
        target.tvProductDetailTitle = (TextView) finder.castView(view, R.id.tv_product_detail_title, "field 'tvProductDetailTitle'");
        view = finder.findRequiredView(source, R.id.ll_product_detail_price_contain, "field 'llProductDetailPriceContain'");
        target.llProductDetailPriceContain = (LinearLayout) finder.castView(view, R.id.ll_product_detail_price_contain, "field 'llProductDetailPriceContain'");
        // The call icon is the third of the five views wired to onClick.
        view = finder.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
        target.ivCallPhone = (ImageView) finder.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_detail_location_contain, "field 'llProductDetailLocationContain'");
        target.llProductDetailLocationContain = (LinearLayout) finder.castView(view, R.id.ll_product_detail_location_contain, "field 'llProductDetailLocationContain'");
        // Cast to MarqueeView; the activity configures its flipping and reads its displayed child,
        // so the layout must keep that widget type under this id.
        view = finder.findRequiredView(source, R.id.lv_product_list, "field 'lvProductList'");
        target.lvProductList = (MarqueeView) finder.castView(view, R.id.lv_product_list, "field 'lvProductList'");
        view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
        target.tvCurrentPrice = (TextView) finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tv_previous_price, "field 'tvPreviousPrice'");
        target.tvPreviousPrice = (TextView) finder.castView(view, R.id.tv_previous_price, "field 'tvPreviousPrice'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_product_hos_name, "field 'tvProductHosName'");
        target.tvProductHosName = (TextView) finder.castView(view, R.id.tv_product_hos_name, "field 'tvProductHosName'");
        view = finder.findRequiredView(source, R.id.tv_product_hos_address, "field 'tvProductHosAddress'");
        target.tvProductHosAddress = (TextView) finder.castView(view, R.id.tv_product_hos_address, "field 'tvProductHosAddress'");
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
        target.dragLayout = (VerticalSlide) finder.castView(view, R.id.drag_layout, "field 'dragLayout'");
        view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvProductTitle = (TextView) finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
        view = finder.findRequiredView(source, R.id.iv_no_group_default, "field 'ivNoGroupDefault'");
        target.ivNoGroupDefault = (ImageView) finder.castView(view, R.id.iv_no_group_default, "field 'ivNoGroupDefault'");
        // This field is declared as a plain View, so no cast is needed and any widget type in the
        // layout fits.
        view = finder.findRequiredView(source, R.id.tv_product_title_line, "field 'tvProductTitleLine'");
        target.tvProductTitleLine = view;
        // The back and share containers below are the last two click targets, and they complete
        // the set of ids listed in the activity's @OnClick.
        view = finder.findRequiredView(source, R.id.ll_product_back, "field 'llProductBack' and method 'onClick'");
        target.llProductBack = (LinearLayout) finder.castView(view, R.id.ll_product_back, "field 'llProductBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_share, "field 'llProductShare' and method 'onClick'");
        target.llProductShare = (LinearLayout) finder.castView(view, R.id.ll_product_share, "field 'llProductShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls each of the 21 fields that bind set, so the activity stops holding view references.
     * The click listeners stay attached to the views themselves, because only the fields are
     * cleared here.
     */
    @Override
    public void unbind(T target) {
        target.rlTitleContain = null;
        target.viewProductOriginalPrice = null;
        target.viewProductDiscount = null;
        target.llProductBottom = null;
        target.fragmentProductViewpagerContent = null;
        target.tvProductDetailTitle = null;
        target.llProductDetailPriceContain = null;
        target.ivCallPhone = null;
        target.llProductDetailLocationContain = null;
        target.lvProductList = null;
        target.tvCurrentPrice = null;
        target.tvPreviousPrice = null;
        target.tvDiscount = null;
        target.tvProductHosName = null;
        target.tvProductHosAddress = null;
        target.dragLayout = null;
        target.tvProductTitle = null;
        target.ivNoGroupDefault = null;
        target.tvProductTitleLine = null;
        target.llProductBack = null;
        target.llProductShare = null;
    }
}
