/*
 * Finds six views of ProjectActivity by id when bind runs, casts each to its field's type and
 * stores it. It also routes clicks on ll_add_follow to target.onClick, and unbind clears all six
 * fields. Any id missing from the layout makes findRequiredView throw during bind.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectActivity$$ViewBinder<T extends ProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.viewIndicator = finder.castView(view, R.id.view_indicator, "field 'viewIndicator'");
    view = finder.findRequiredView(source, R.id.ll_choose_tab, "field 'llChooseTab'");
    target.llChooseTab = finder.castView(view, R.id.ll_choose_tab, "field 'llChooseTab'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.fl_project_content, "field 'flProjectContent'");
    target.flProjectContent = finder.castView(view, R.id.fl_project_content, "field 'flProjectContent'");
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'onClick'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    // The debouncing listener drops repeated taps that come too close together, so a burst of taps
    // sends one follow or unfollow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_follow, "field 'tvProjectFollow'");
    target.tvProjectFollow = finder.castView(view, R.id.tv_project_follow, "field 'tvProjectFollow'");
  }

  /**
   * Nulls every bound field, so the activity holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.viewIndicator = null;
    target.llChooseTab = null;
    target.line = null;
    target.flProjectContent = null;
    target.llAddFollow = null;
    target.tvProjectFollow = null;
  }
}
