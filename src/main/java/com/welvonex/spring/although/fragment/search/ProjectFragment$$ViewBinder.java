/*
 * Binds a ProjectFragment to its layout. bind looks up four required views by id in the source and
 * casts each into the matching field of the target. The filter and sort views also get a
 * debouncing click listener that forwards to the target's onClick. unbind nulls the same four
 * fields so the fragment drops its view references.
 */
package com.welvonex.spring.although.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class ProjectFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.search.ProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_shopping_filter, "field 'viewShoppingFilter' and method 'onClick'");
    target.viewShoppingFilter = finder.castView(view, R.id.view_shopping_filter, "field 'viewShoppingFilter'");
    // The debouncing wrapper ignores rapid repeat clicks before handing the view to onClick, so a
    // double tap opens one popup.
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
    // The tab row and the list are only stored; they get no listener here.
    view = finder.findRequiredView(source, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    target.llTopChooseTab = finder.castView(view, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
    target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
  }

  @Override
  public void unbind(T target) {
    target.viewShoppingFilter = null;
    target.viewShoppingSort = null;
    target.llTopChooseTab = null;
    target.lvPullList = null;
  }
}
