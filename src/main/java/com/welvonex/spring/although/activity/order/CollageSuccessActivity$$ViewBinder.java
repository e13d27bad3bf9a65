/*
 * Looks up six views by resource id in the given source and casts each into the matching field of
 * the target activity. It also routes clicks on the two action texts to the target's onClick, and
 * unbind later clears the same six fields. findRequiredView fails when an id is absent, so the
 * inflated layout must hold every one of these views before bind is called.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

public class CollageSuccessActivity$$ViewBinder<T extends CollageSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.ll_top_contain, "field 'llTopContain'");
    target.llTopContain = finder.castView(view, R.id.ll_top_contain, "field 'llTopContain'");
    view = finder.findRequiredView(source, R.id.iv_payment_status, "field 'ivPaymentStatus'");
    target.ivPaymentStatus = finder.castView(view, R.id.iv_payment_status, "field 'ivPaymentStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onClick'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two texts apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_opt, "field 'tvOtherOpt' and method 'onClick'");
    target.tvOtherOpt = finder.castView(view, R.id.tv_other_opt, "field 'tvOtherOpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collage_success_header, "field 'ivCollageSuccessHeader'");
    target.ivCollageSuccessHeader = finder.castView(view, R.id.iv_collage_success_header, "field 'ivCollageSuccessHeader'");
    view = finder.findRequiredView(source, R.id.view_product, "field 'viewProduct'");
    target.viewProduct = finder.castView(view, R.id.view_product, "field 'viewProduct'");
  }

  /**
   * Setting the fields to null drops the references to the view tree, so code that touches these
   * views after unbind would get null.
   */
  @Override public void unbind(T target) {
    target.llTopContain = null;
    target.ivPaymentStatus = null;
    target.tvCheckOrder = null;
    target.tvOtherOpt = null;
    target.ivCollageSuccessHeader = null;
    target.viewProduct = null;
  }
}
