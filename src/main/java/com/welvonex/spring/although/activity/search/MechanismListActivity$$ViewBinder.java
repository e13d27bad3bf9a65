/*
 * Looks up lv_pull_list in the source when bind runs and stores it in the activity's lvPullList
 * field, and unbind nulls that field again.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;

public class MechanismListActivity$$ViewBinder<T extends MechanismListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without lv_pull_list makes this lookup throw rather than leave the field null.
    view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
    target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
  }

  @Override public void unbind(T target) {
    target.lvPullList = null;
  }
}
