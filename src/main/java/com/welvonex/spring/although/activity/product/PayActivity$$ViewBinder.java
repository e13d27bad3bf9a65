/*
 * Looks up the payment screen's views by id in a source object, stores them in the target
 * activity's fields, and sends clicks on the two payment-option views and the confirm button to
 * the target's onClick through debouncing listeners. unbind only clears the stored fields again.
 * The description strings name the field or method that needed the view, for the error ButterKnife
 * raises when a required id is absent.
 */
package com.welvonex.spring.although.activity.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.PayView;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Alipay option is both stored as a PayView and made clickable, so one lookup serves both
    // uses.
    view = finder.findRequiredView(source, R.id.pv_zfb_pay, "field 'pvZfbPay' and method 'onClick'");
    target.pvZfbPay = finder.castView(view, R.id.pv_zfb_pay, "field 'pvZfbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider line is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.pv_zfb_pay_line, "field 'pvZfbPayLine'");
    target.pvZfbPayLine = view;
    view = finder.findRequiredView(source, R.id.pv_wx_pay, "field 'pvWxPay' and method 'onClick'");
    target.pvWxPay = finder.castView(view, R.id.pv_wx_pay, "field 'pvWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_reservations, "field 'tvPayReservations'");
    target.tvPayReservations = finder.castView(view, R.id.tv_pay_reservations, "field 'tvPayReservations'");
    view = finder.findRequiredView(source, R.id.tv_pay_reservations_price, "field 'tvPayReservationsPrice'");
    target.tvPayReservationsPrice = finder.castView(view, R.id.tv_pay_reservations_price, "field 'tvPayReservationsPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_surplus_price, "field 'tvPaySurplusPrice'");
    target.tvPaySurplusPrice = finder.castView(view, R.id.tv_pay_surplus_price, "field 'tvPaySurplusPrice'");
    // The confirm button gets a listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_pay_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views.
    target.pvZfbPay = null;
    target.pvZfbPayLine = null;
    target.pvWxPay = null;
    target.tvPayReservations = null;
    target.tvPayReservationsPrice = null;
    target.tvPaySurplusPrice = null;
  }
}
