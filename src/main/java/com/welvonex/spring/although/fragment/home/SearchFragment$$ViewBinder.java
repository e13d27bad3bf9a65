/*
 * Binds the seven view fields of a SearchFragment to views looked up by resource id in a given
 * source, and nulls the same seven fields on unbind; bind has to run before the fragment reads any
 * of them.
 */
package com.welvonex.spring.although.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class SearchFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.home.SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent, then castView converts the view to the field's
   * declared type and reports the same description if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.view_title_history, "field 'viewTitleHistory'");
    target.viewTitleHistory = finder.castView(view, R.id.view_title_history, "field 'viewTitleHistory'");
    view = finder.findRequiredView(source, R.id.view_flow_history, "field 'viewFlowHistory'");
    target.viewFlowHistory = finder.castView(view, R.id.view_flow_history, "field 'viewFlowHistory'");
    view = finder.findRequiredView(source, R.id.view_hot_record, "field 'viewHotRecord'");
    target.viewHotRecord = finder.castView(view, R.id.view_hot_record, "field 'viewHotRecord'");
    view = finder.findRequiredView(source, R.id.view_flow_record, "field 'viewFlowRecord'");
    target.viewFlowRecord = finder.castView(view, R.id.view_flow_record, "field 'viewFlowRecord'");
    view = finder.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.viewEffect = finder.castView(view, R.id.view_effect, "field 'viewEffect'");
    view = finder.findRequiredView(source, R.id.gv_effect, "field 'gvEffect'");
    target.gvEffect = finder.castView(view, R.id.gv_effect, "field 'gvEffect'");
  }

  /**
   * Clears every field that bind set, in the same order, so after this the fragment must not touch
   * them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewSearch = null;
    target.viewTitleHistory = null;
    target.viewFlowHistory = null;
    target.viewHotRecord = null;
    target.viewFlowRecord = null;
    target.viewEffect = null;
    target.gvEffect = null;
  }
}
