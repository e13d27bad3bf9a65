/*
 * Finds the required pull-to-refresh list by its id in the given root and stores it in the topic
 * fragment's field, then nulls that field again on unbind.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class TopicFragment$$ViewBinder<T extends TopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_topic_list, "field 'lvTopicList'");
    target.lvTopicList = finder.castView(view, R.id.lv_topic_list, "field 'lvTopicList'");
  }

  @Override public void unbind(T target) {
    target.lvTopicList = null;
  }
}
