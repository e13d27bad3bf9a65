/*
 * Connects OrderDetailActivity's view fields and click handling to its inflated layout, and clears
 * those fields again. bind looks up each id in source through the finder, casts the view to the
 * field's declared type and stores it on target. Three of the views also get a listener that
 * forwards clicks to target.onClick. unbind sets the same fields back to null, so it belongs after
 * bind, once the target no longer uses the views.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.product.ProductCallPhoneView;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

/**
 * T is bounded to OrderDetailActivity because bind writes that activity's package-private fields
 * directly, so this binder has to stay in the activity's package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.welvonex.spring.although.activity.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup and cast pair must name the same id,
    // because castView only checks the type of the view it is handed.
    View view;
    // findRequiredView fails with an error that quotes the description when the id is absent, so
    // every view listed here must exist in the layout. The description string is used only in that
    // message.
    view = finder.findRequiredView(source, R.id.tv_order_payment_time, "field 'tvOrderPaymentTime'");
    target.tvOrderPaymentTime = (TextView) finder.castView(view, R.id.tv_order_payment_time, "field 'tvOrderPaymentTime'");
    view = finder.findRequiredView(source, R.id.tv_order_payment_status, "field 'tvOrderPaymentStatus'");
    target.tvOrderPaymentStatus = (TextView) finder.castView(view, R.id.tv_order_payment_status, "field 'tvOrderPaymentStatus'");
    view = finder.findRequiredView(source, R.id.rl_order_title, "field 'rlOrderTitle'");
    target.rlOrderTitle = (LinearLayout) finder.castView(view, R.id.rl_order_title, "field 'rlOrderTitle'");
    view = finder.findRequiredView(source, R.id.ll_order_bottom, "field 'llOrderBottom'");
    target.llOrderBottom = (LinearLayout) finder.castView(view, R.id.ll_order_bottom, "field 'llOrderBottom'");
    view = finder.findRequiredView(source, R.id.view_product_info, "field 'viewProductInfo'");
    // The cast targets a custom widget type, so the element with this id must be a ProductInfoView
    // or a subclass, or the cast fails.
    target.viewProductInfo = (ProductInfoView) finder.castView(view, R.id.view_product_info, "field 'viewProductInfo'");
    view = finder.findRequiredView(source, R.id.view_call_phone, "field 'viewCallPhone'");
    target.viewCallPhone = (ProductCallPhoneView) finder.castView(view, R.id.view_call_phone, "field 'viewCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_reservation_code, "field 'tvReservationCode'");
    target.tvReservationCode = (TextView) finder.castView(view, R.id.tv_reservation_code, "field 'tvReservationCode'");
    view = finder.findRequiredView(source, R.id.ll_reservation_code, "field 'llReservationCode'");
    target.llReservationCode = (LinearLayout) finder.castView(view, R.id.ll_reservation_code, "field 'llReservationCode'");
    view = finder.findRequiredView(source, R.id.tv_reservation_price, "field 'tvReservationPrice'");
    target.tvReservationPrice = (TextView) finder.castView(view, R.id.tv_reservation_price, "field 'tvReservationPrice'");
    view = finder.findRequiredView(source, R.id.tv_hospital_payment, "field 'tvHospitalPayment'");
    target.tvHospitalPayment = (TextView) finder.castView(view, R.id.tv_hospital_payment, "field 'tvHospitalPayment'");
    view = finder.findRequiredView(source, R.id.tv_product_number, "field 'tvProductNumber'");
    target.tvProductNumber = (TextView) finder.castView(view, R.id.tv_product_number, "field 'tvProductNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'");
    target.tvPlaceOrderTime = (TextView) finder.castView(view, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = (TextView) finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    // The description names both the field and the method because this view is stored on target
    // and also given a click listener.
    view = finder.findRequiredView(source, R.id.tv_application_for_refund, "field 'tvApplicationForRefund' and method 'onClick'");
    target.tvApplicationForRefund = (TextView) finder.castView(view, R.id.tv_application_for_refund, "field 'tvApplicationForRefund'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The view itself is passed on so target.onClick can switch on its id. All three
          // listeners reach this same method.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_coupon, "field 'llUserCoupon'");
    target.llUserCoupon = (LinearLayout) finder.castView(view, R.id.ll_user_coupon, "field 'llUserCoupon'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = (ImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_notice, "field 'tvUserNotice'");
    target.tvUserNotice = (TextView) finder.castView(view, R.id.tv_user_notice, "field 'tvUserNotice'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'tvUsedTime'");
    target.tvUsedTime = (TextView) finder.castView(view, R.id.tv_used_time, "field 'tvUsedTime'");
    view = finder.findRequiredView(source, R.id.tv_done_time, "field 'tvDoneTime'");
    target.tvDoneTime = (TextView) finder.castView(view, R.id.tv_done_time, "field 'tvDoneTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel_time, "field 'tvCancelTime'");
    target.tvCancelTime = (TextView) finder.castView(view, R.id.tv_cancel_time, "field 'tvCancelTime'");
    view = finder.findRequiredView(source, R.id.tv_refunding_time, "field 'tvRefundingTime'");
    target.tvRefundingTime = (TextView) finder.castView(view, R.id.tv_refunding_time, "field 'tvRefundingTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tvRefundTime'");
    target.tvRefundTime = (TextView) finder.castView(view, R.id.tv_refund_time, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = (TextView) finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    // The cancel and confirm views have no field. They are looked up only to attach a listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm_payment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here. The listeners set in bind stay on their views and still
    // reference target.
    target.tvOrderPaymentTime = null;
    target.tvOrderPaymentStatus = null;
    target.rlOrderTitle = null;
    target.llOrderBottom = null;
    target.viewProductInfo = null;
    target.viewCallPhone = null;
    target.tvReservationCode = null;
    target.llReservationCode = null;
    target.tvReservationPrice = null;
    target.tvHospitalPayment = null;
    target.tvProductNumber = null;
    target.tvOrderNumber = null;
    target.tvPlaceOrderTime = null;
    target.tvOrderType = null;
    target.tvApplicationForRefund = null;
    target.llUserCoupon = null;
    target.ivUserIcon = null;
    target.tvUserNotice = null;
    target.tvPayTime = null;
    target.tvUsedTime = null;
    target.tvDoneTime = null;
    target.tvCancelTime = null;
    target.tvRefundingTime = null;
    target.tvRefundTime = null;
    target.tvCommentTime = null;
  }
}
