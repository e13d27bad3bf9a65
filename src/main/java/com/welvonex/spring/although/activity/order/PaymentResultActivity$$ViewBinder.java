/*
 * Connects the views of the payment result screen to a PaymentResultActivity. bind resolves eight
 * views by id from the source and assigns each to the matching activity field. It also attaches
 * click handlers to two of those views that forward to the activity's onClick, and unbind nulls
 * the same eight fields. The quoted description strings only label a view in the error raised when
 * it is absent or of the wrong type.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class PaymentResultActivity$$ViewBinder<T extends PaymentResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a missing id fails at bind time instead of
   * leaving a null field, and castView then checks the view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top_contain, "field 'llTopContain'");
    target.llTopContain = finder.castView(view, R.id.ll_top_contain, "field 'llTopContain'");
    view = finder.findRequiredView(source, R.id.iv_payment_status, "field 'ivPaymentStatus'");
    target.ivPaymentStatus = finder.castView(view, R.id.iv_payment_status, "field 'ivPaymentStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onClick'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'");
    // The debouncing listener ignores a further click that arrives while an earlier one is still
    // being handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_opt, "field 'tvOtherOpt' and method 'onClick'");
    target.tvOtherOpt = finder.castView(view, R.id.tv_other_opt, "field 'tvOtherOpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_result_one, "field 'ivPayResultOne'");
    target.ivPayResultOne = finder.castView(view, R.id.iv_pay_result_one, "field 'ivPayResultOne'");
    view = finder.findRequiredView(source, R.id.tv_pay_result_one, "field 'tvPayResultOne'");
    target.tvPayResultOne = finder.castView(view, R.id.tv_pay_result_one, "field 'tvPayResultOne'");
    view = finder.findRequiredView(source, R.id.iv_pay_result_two, "field 'ivPayResultTwo'");
    target.ivPayResultTwo = finder.castView(view, R.id.iv_pay_result_two, "field 'ivPayResultTwo'");
    view = finder.findRequiredView(source, R.id.tv_pay_result_two, "field 'tvPayResultTwo'");
    target.tvPayResultTwo = finder.castView(view, R.id.tv_pay_result_two, "field 'tvPayResultTwo'");
  }

  /**
   * Drops the activity's references to the views; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.llTopContain = null;
    target.ivPaymentStatus = null;
    target.tvCheckOrder = null;
    target.tvOtherOpt = null;
    target.ivPayResultOne = null;
    target.tvPayResultOne = null;
    target.ivPayResultTwo = null;
    target.tvPayResultTwo = null;
  }
}
