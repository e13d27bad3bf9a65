/*
 * Binds SearchShoppingListActivity's pull-to-refresh list: bind finds lv_pull_list in source,
 * failing if it is absent, and casts it to the field's type.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class SearchShoppingListActivity$$ViewBinder<T extends SearchShoppingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
    target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
  }

  /**
   * Drops the list reference on unbind.
   */
  @Override public void unbind(T target) {
    target.lvPullList = null;
  }
}
