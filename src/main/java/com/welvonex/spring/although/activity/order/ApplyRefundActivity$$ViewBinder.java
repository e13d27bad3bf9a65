/*
 * Connects the refund screen's layout to ApplyRefundActivity. bind looks up each required view in
 * the given source and casts it into the matching target field. For the two reason choosers and
 * the apply button, it also installs a click listener that forwards to the target's single
 * onClick(View). unbind clears the same five fields, so bind must have run before the activity
 * touches any of them.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseListView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.product.ChooseTypeView;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string in its error if the id is missing from
    // the layout, so a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.view_person_reason, "field 'viewPersonReason' and method 'onClick'");
    target.viewPersonReason = finder.castView(view, R.id.view_person_reason, "field 'viewPersonReason'");
    // The debouncing listener filters rapid repeat taps. The tapped view is passed through so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_business_reason, "field 'viewBusinessReason' and method 'onClick'");
    target.viewBusinessReason = finder.castView(view, R.id.view_business_reason, "field 'viewBusinessReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reason list and the notice text get fields only, with no click handling here; item
    // clicks on the list are wired by the activity in setListener.
    view = finder.findRequiredView(source, R.id.lv_apply_refund_money, "field 'lvApplyRefundMoney'");
    target.lvApplyRefundMoney = finder.castView(view, R.id.lv_apply_refund_money, "field 'lvApplyRefundMoney'");
    view = finder.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'onClick'");
    target.tvApplyRefund = finder.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_notice, "field 'tvRefundNotice'");
    target.tvRefundNotice = finder.castView(view, R.id.tv_refund_notice, "field 'tvRefundNotice'");
  }

  /**
   * Nulls exactly the fields bind set; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPersonReason = null;
    target.viewBusinessReason = null;
    target.lvApplyRefundMoney = null;
    target.tvApplyRefund = null;
    target.tvRefundNotice = null;
  }
}
