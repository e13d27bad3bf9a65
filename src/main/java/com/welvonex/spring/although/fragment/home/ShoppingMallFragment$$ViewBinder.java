/*
 * Wires the shopping mall fragment's layout views to its fields and routes their clicks. bind
 * looks up each required view by resource ID in the source, casts it into the matching target
 * field, and gives the four top tab views a debouncing listener that forwards to the target's
 * onClick. unbind nulls the same ten fields. bind must run before the fragment touches any of
 * these fields, and nothing may read them after unbind.
 */
package com.welvonex.spring.although.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class ShoppingMallFragment$$ViewBinder<T extends ShoppingMallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the ID is absent from the layout, so the
    // text names both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.view_shopping_location, "field 'viewShoppingLocation' and method 'onClick'");
    target.viewShoppingLocation = finder.castView(view, R.id.view_shopping_location, "field 'viewShoppingLocation'");
    // The debouncing listener drops rapid repeat taps before calling onClick, and onClick tells
    // the four tabs apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shopping_project, "field 'viewShoppingProject' and method 'onClick'");
    target.viewShoppingProject = finder.castView(view, R.id.view_shopping_project, "field 'viewShoppingProject'");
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
    view = finder.findRequiredView(source, R.id.view_shopping_filter, "field 'viewShoppingFilter' and method 'onClick'");
    target.viewShoppingFilter = finder.castView(view, R.id.view_shopping_filter, "field 'viewShoppingFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only assigned here; the fragment attaches item listeners to lvLeftTab
    // and lvPullList itself in setListener.
    view = finder.findRequiredView(source, R.id.ll_show_tab, "field 'llShowTab'");
    target.llShowTab = finder.castView(view, R.id.ll_show_tab, "field 'llShowTab'");
    view = finder.findRequiredView(source, R.id.ll_show_content, "field 'llShowContent'");
    target.llShowContent = finder.castView(view, R.id.ll_show_content, "field 'llShowContent'");
    view = finder.findRequiredView(source, R.id.lv_left_tab, "field 'lvLeftTab'");
    target.lvLeftTab = finder.castView(view, R.id.lv_left_tab, "field 'lvLeftTab'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    target.llTopChooseTab = finder.castView(view, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
    view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
    target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is cleared here, so the fragment holds no view references once
    // its view is destroyed.
    target.viewShoppingLocation = null;
    target.viewShoppingProject = null;
    target.viewShoppingSort = null;
    target.viewShoppingFilter = null;
    target.llShowTab = null;
    target.llShowContent = null;
    target.lvLeftTab = null;
    target.lvContent = null;
    target.llTopChooseTab = null;
    target.lvPullList = null;
  }
}
