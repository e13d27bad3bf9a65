/*
 * Connects SearchActivity's two bound fields to views in its layout: bind looks up view_indicator
 * and view_search in source, fails if either is absent, and casts each to the field's declared
 * type.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.viewIndicator = finder.castView(view, R.id.view_indicator, "field 'viewIndicator'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
  }

  /**
   * Clears both references so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewIndicator = null;
    target.viewSearch = null;
  }
}
