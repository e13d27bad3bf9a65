/*
 * Wires the fragment's views after its layout is inflated. bind looks up each required view by id,
 * casts it into the matching field on the target, and gives the three tab views debounced click
 * listeners that call the target's onClick. unbind clears the same five fields, so the fields are
 * only usable between the two calls.
 */
package com.welvonex.spring.although.fragment.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.home.ShoppingMallView;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method if the id is not
    // found under source, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.view_shopping_location, "field 'viewShoppingLocation' and method 'onClick'");
    target.viewShoppingLocation = finder.castView(view, R.id.view_shopping_location, "field 'viewShoppingLocation'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shopping_filter, "field 'viewShoppingFilter' and method 'onClick'");
    target.viewShoppingFilter = finder.castView(view, R.id.view_shopping_filter, "field 'viewShoppingFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shopping_sort, "field 'viewShoppingSort' and method 'onClick'");
    target.viewShoppingSort = finder.castView(view, R.id.view_shopping_sort, "field 'viewShoppingSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab row and the list are bound without click handling here; the fragment attaches the
    // list's listeners in its own setListener.
    view = finder.findRequiredView(source, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    target.llTopChooseTab = finder.castView(view, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
    target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners set in bind stay on the views.
    target.viewShoppingLocation = null;
    target.viewShoppingFilter = null;
    target.viewShoppingSort = null;
    target.llTopChooseTab = null;
    target.lvPullList = null;
  }
}
