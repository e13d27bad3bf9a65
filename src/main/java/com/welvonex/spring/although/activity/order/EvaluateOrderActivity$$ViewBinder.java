/*
 * Connects an EvaluateOrderActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the target, then attaches a
 * debounced click handler on the submit view that forwards to the activity's onClick. unbind sets
 * the same fields back to null. bind must run before the activity reads any of these fields, and
 * after unbind they are null again.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class EvaluateOrderActivity$$ViewBinder<T extends com.welvonex.spring.although.activity.order.EvaluateOrderActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; the quoted description names the
    // field in the error it raises, so a layout lacking any of these ids fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.view_evaluate_product_detail, "field 'viewEvaluateProductDetail'");
    target.viewEvaluateProductDetail = finder.castView(view, R.id.view_evaluate_product_detail, "field 'viewEvaluateProductDetail'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_order_service, "field 'tvEvaluateOrderService'");
    target.tvEvaluateOrderService = finder.castView(view, R.id.tv_evaluate_order_service, "field 'tvEvaluateOrderService'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rl_evaluate_service_contain, "field 'rlEvaluateServiceContain'");
    target.rlEvaluateServiceContain = finder.castView(view, R.id.rl_evaluate_service_contain, "field 'rlEvaluateServiceContain'");
    view = finder.findRequiredView(source, R.id.view_total_evaluate, "field 'viewTotalEvaluate'");
    target.viewTotalEvaluate = finder.castView(view, R.id.view_total_evaluate, "field 'viewTotalEvaluate'");
    view = finder.findRequiredView(source, R.id.view_total_evaluate_line, "field 'viewTotalEvaluateLine'");
    // This field is declared as a plain View, so the found view is stored directly with no cast
    // step.
    target.viewTotalEvaluateLine = view;
    view = finder.findRequiredView(source, R.id.view_envir_evaluate, "field 'viewEnvirEvaluate'");
    target.viewEnvirEvaluate = finder.castView(view, R.id.view_envir_evaluate, "field 'viewEnvirEvaluate'");
    view = finder.findRequiredView(source, R.id.view_major_evaluate, "field 'viewMajorEvaluate'");
    target.viewMajorEvaluate = finder.castView(view, R.id.view_major_evaluate, "field 'viewMajorEvaluate'");
    view = finder.findRequiredView(source, R.id.view_service_evaluate, "field 'viewServiceEvaluate'");
    target.viewServiceEvaluate = finder.castView(view, R.id.view_service_evaluate, "field 'viewServiceEvaluate'");
    view = finder.findRequiredView(source, R.id.view_effect_evaluate, "field 'viewEffectEvaluate'");
    target.viewEffectEvaluate = finder.castView(view, R.id.view_effect_evaluate, "field 'viewEffectEvaluate'");
    view = finder.findRequiredView(source, R.id.gv_evaluate_photo, "field 'gvEvaluatePhoto'");
    target.gvEvaluatePhoto = finder.castView(view, R.id.gv_evaluate_photo, "field 'gvEvaluatePhoto'");
    // The submit view is not kept in any field; it is looked up only to receive the click
    // listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_consultation_evaluate, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Every field assigned in bind is cleared here; the click listener stays on the view itself
    // and is not removed.
    target.viewEvaluateProductDetail = null;
    target.tvEvaluateOrderService = null;
    target.tvNumber = null;
    target.rlEvaluateServiceContain = null;
    target.viewTotalEvaluate = null;
    target.viewTotalEvaluateLine = null;
    target.viewEnvirEvaluate = null;
    target.viewMajorEvaluate = null;
    target.viewServiceEvaluate = null;
    target.viewEffectEvaluate = null;
    target.gvEvaluatePhoto = null;
  }
}
