/*
 * Connects MeFragment to its layout. bind finds each view by id in the source and assigns it to
 * the fragment's package-visible field of the same role. It routes clicks on the five order-status
 * views, the settings icon and the all-orders row to the fragment's onClick. unbind nulls the
 * fields it set.
 */
package com.welvonex.spring.although.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseListView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.home.MeTopView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a missing id stops binding with an error that names the quoted
        // field, so the layout and this binder must agree on all ids.
        view = (View) finder.findRequiredView(source, R.id.lv_me_list, "field 'lvMeList'");
        target.lvMeList = finder.castView(view, R.id.lv_me_list, "field 'lvMeList'");
        view = (View) finder.findRequiredView(source, R.id.iv_my_header, "field 'ivMyHeader'");
        target.ivMyHeader = finder.castView(view, R.id.iv_my_header, "field 'ivMyHeader'");
        view = (View) finder.findRequiredView(source, R.id.tv_me_phone, "field 'tvMePhone'");
        target.tvMePhone = finder.castView(view, R.id.tv_me_phone, "field 'tvMePhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_me_score, "field 'tvMeScore'");
        target.tvMeScore = finder.castView(view, R.id.tv_me_score, "field 'tvMeScore'");
        view = (View) finder.findRequiredView(source, R.id.ll_me_contain, "field 'llMeContain'");
        target.llMeContain = finder.castView(view, R.id.ll_me_contain, "field 'llMeContain'");
        // For views bound both as field and click target, the same view reference is cast into the
        // field and then given the listener, so the fragment's onClick can switch on the view's
        // id.
        view = (View) finder.findRequiredView(source, R.id.view_stay_payment, "field 'viewStayPayment' and method 'onClick'");
        target.viewStayPayment = finder.castView(view, R.id.view_stay_payment, "field 'viewStayPayment'");
        // Each listener is a debouncing one, so a second tap arriving before its reset runs is
        // dropped and onClick sees only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_stay_share, "field 'viewStayShare' and method 'onClick'");
        target.viewStayShare = finder.castView(view, R.id.view_stay_share, "field 'viewStayShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_stay_use, "field 'viewStayUse' and method 'onClick'");
        target.viewStayUse = finder.castView(view, R.id.view_stay_use, "field 'viewStayUse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_stay_evaluate, "field 'viewStayEvaluate' and method 'onClick'");
        target.viewStayEvaluate = finder.castView(view, R.id.view_stay_evaluate, "field 'viewStayEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_customer_service, "field 'viewCustomerService' and method 'onClick'");
        target.viewCustomerService = finder.castView(view, R.id.view_customer_service, "field 'viewCustomerService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The settings icon and the all-orders row are only click targets, so no field is assigned
        // for them and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_icon_my_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_check_all_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the ten fields are cleared; the listeners set in bind remain on the views.
        target.lvMeList = null;
        target.ivMyHeader = null;
        target.tvMePhone = null;
        target.tvMeScore = null;
        target.llMeContain = null;
        target.viewStayPayment = null;
        target.viewStayShare = null;
        target.viewStayUse = null;
        target.viewStayEvaluate = null;
        target.viewCustomerService = null;
    }
}
