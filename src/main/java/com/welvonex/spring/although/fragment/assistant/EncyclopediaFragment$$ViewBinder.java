/*
 * Looks up the four views of the encyclopedia screen in the given root by resource id and stores
 * each in the matching field of the fragment, then clears those fields on unbind.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class EncyclopediaFragment$$ViewBinder<T extends EncyclopediaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout missing one of these ids fails here. The quoted field name
   * only feeds that error message, and castView turns the view into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_encyclopedia_title, "field 'gvEncyclopediaTitle'");
    target.gvEncyclopediaTitle = finder.castView(view, R.id.gv_encyclopedia_title, "field 'gvEncyclopediaTitle'");
    view = finder.findRequiredView(source, R.id.lv_topic_list, "field 'lvTopicList'");
    target.lvTopicList = finder.castView(view, R.id.lv_topic_list, "field 'lvTopicList'");
    view = finder.findRequiredView(source, R.id.gv_hot, "field 'gvHot'");
    target.gvHot = finder.castView(view, R.id.gv_hot, "field 'gvHot'");
    view = finder.findRequiredView(source, R.id.tv_encyclopedia_title, "field 'tvEncyclopediaTitle'");
    target.tvEncyclopediaTitle = finder.castView(view, R.id.tv_encyclopedia_title, "field 'tvEncyclopediaTitle'");
  }

  /**
   * Drops the view references so the fragment stops holding them once its view is gone.
   */
  @Override public void unbind(T target) {
    target.gvEncyclopediaTitle = null;
    target.lvTopicList = null;
    target.gvHot = null;
    target.tvEncyclopediaTitle = null;
  }
}
