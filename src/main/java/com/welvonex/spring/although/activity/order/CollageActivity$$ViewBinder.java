/*
 * Wires CollageActivity's layout into its fields. bind fetches each required view from the source
 * and casts it into the matching field. Only the invite button gets a click listener, and that
 * listener calls the target's no-argument onClick. unbind releases the ten fields that bind set.
 * Because every lookup is required, a layout that lacks any of these ids fails inside bind instead
 * of leaving a field null.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.TextViewFixTouchConsume;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

public class CollageActivity$$ViewBinder<T extends CollageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to TextViewFixTouchConsume, which is the widget the activity fills with
    // HTML-styled text.
    view = finder.findRequiredView(source, R.id.view_person_notice, "field 'viewPersonNotice'");
    target.viewPersonNotice = finder.castView(view, R.id.view_person_notice, "field 'viewPersonNotice'");
    view = finder.findRequiredView(source, R.id.ll_collage_result_contain, "field 'llCollageResultContain'");
    target.llCollageResultContain = finder.castView(view, R.id.ll_collage_result_contain, "field 'llCollageResultContain'");
    view = finder.findRequiredView(source, R.id.tv_collage_time, "field 'tvCollageTime'");
    target.tvCollageTime = finder.castView(view, R.id.tv_collage_time, "field 'tvCollageTime'");
    view = finder.findRequiredView(source, R.id.tv_order_begin_time, "field 'tvOrderBeginTime'");
    target.tvOrderBeginTime = finder.castView(view, R.id.tv_order_begin_time, "field 'tvOrderBeginTime'");
    view = finder.findRequiredView(source, R.id.ll_collage_result_bottom, "field 'llCollageResultBottom'");
    target.llCollageResultBottom = finder.castView(view, R.id.ll_collage_result_bottom, "field 'llCollageResultBottom'");
    view = finder.findRequiredView(source, R.id.view_product, "field 'viewProduct'");
    target.viewProduct = finder.castView(view, R.id.view_product, "field 'viewProduct'");
    view = finder.findRequiredView(source, R.id.ll_contain_success_contain, "field 'llContainSuccessContain'");
    target.llContainSuccessContain = finder.castView(view, R.id.ll_contain_success_contain, "field 'llContainSuccessContain'");
    view = finder.findRequiredView(source, R.id.tv_collage_notice, "field 'tvCollageNotice'");
    target.tvCollageNotice = finder.castView(view, R.id.tv_collage_notice, "field 'tvCollageNotice'");
    // Unlike the refund binder, this listener calls onClick() with no view argument, because the
    // activity's handler serves only this one button.
    view = finder.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onClick'");
    target.tvInviteFriend = finder.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'");
    // The debouncing listener filters bursts of taps, so repeated taps don't each start a share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_default_header, "field 'ivDefaultHeader'");
    target.ivDefaultHeader = finder.castView(view, R.id.iv_default_header, "field 'ivDefaultHeader'");
  }

  /**
   * Only the fields are cleared; the invite listener remains on its view.
   */
  @Override public void unbind(T target) {
    target.viewPersonNotice = null;
    target.llCollageResultContain = null;
    target.tvCollageTime = null;
    target.tvOrderBeginTime = null;
    target.llCollageResultBottom = null;
    target.viewProduct = null;
    target.llContainSuccessContain = null;
    target.tvCollageNotice = null;
    target.tvInviteFriend = null;
    target.ivDefaultHeader = null;
  }
}
