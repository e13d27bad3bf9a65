/*
 * Wires the order-confirmation screen's views into the activity's fields, attaches its click
 * handling, and clears those fields again. bind looks up each required view by id in the source,
 * casts it when the field has a narrower type, and stores it on the target. Three buttons get
 * debounced listeners that all forward to the single target.onClick, which tells them apart by
 * view id. unbind resets only the eight view fields, and the click listeners stay attached to
 * their views.
 */
package com.welvonex.spring.although.activity.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

public class PlaceOrderActivity$$ViewBinder<T extends com.welvonex.spring.although.activity.product.PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout,
    // so removing or renaming one of these ids breaks binding as soon as the screen starts.
    view = finder.findRequiredView(source, R.id.tv_place_price, "field 'tvPlacePrice'");
    target.tvPlacePrice = finder.castView(view, R.id.tv_place_price, "field 'tvPlacePrice'");
    view = finder.findRequiredView(source, R.id.tv_place_surplus, "field 'tvPlaceSurplus'");
    target.tvPlaceSurplus = finder.castView(view, R.id.tv_place_surplus, "field 'tvPlaceSurplus'");
    view = finder.findRequiredView(source, R.id.view_product_info, "field 'viewProductInfo'");
    target.viewProductInfo = finder.castView(view, R.id.view_product_info, "field 'viewProductInfo'");
    view = finder.findRequiredView(source, R.id.view_product_info_line, "field 'viewProductInfoLine'");
    // No cast is needed because the target field is declared as a plain View.
    target.viewProductInfoLine = view;
    view = finder.findRequiredView(source, R.id.tv_reservations, "field 'tvReservations'");
    target.tvReservations = finder.castView(view, R.id.tv_reservations, "field 'tvReservations'");
    view = finder.findRequiredView(source, R.id.tv_reservations_price, "field 'tvReservationsPrice'");
    target.tvReservationsPrice = finder.castView(view, R.id.tv_reservations_price, "field 'tvReservationsPrice'");
    view = finder.findRequiredView(source, R.id.tv_surplus_price, "field 'tvSurplusPrice'");
    target.tvSurplusPrice = finder.castView(view, R.id.tv_surplus_price, "field 'tvSurplusPrice'");
    view = finder.findRequiredView(source, R.id.tv_place_order_number, "field 'tvPlaceOrderNumber'");
    target.tvPlaceOrderNumber = finder.castView(view, R.id.tv_place_order_number, "field 'tvPlaceOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_go_pay_money, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive while one is still being handled, so a
    // quick double tap on the pay button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reduce_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the target from holding on to the views after unbinding.
    target.tvPlacePrice = null;
    target.tvPlaceSurplus = null;
    target.viewProductInfo = null;
    target.viewProductInfoLine = null;
    target.tvReservations = null;
    target.tvReservationsPrice = null;
    target.tvSurplusPrice = null;
    target.tvPlaceOrderNumber = null;
  }
}
