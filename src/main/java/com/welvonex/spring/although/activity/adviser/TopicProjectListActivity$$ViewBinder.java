/*
 * Finds each of TopicProjectListActivity's five views by resource id, casts it to the field's type
 * and assigns it. It fails at bind time if the layout lacks any of them. No click listeners are
 * attached here, and unbind sets the same five fields back to null, so the activity must not use
 * them afterwards.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class TopicProjectListActivity$$ViewBinder<T extends TopicProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, naming the field from the
    // quoted text.
    view = finder.findRequiredView(source, R.id.lv_recommend_list, "field 'lvRecommendList'");
    target.lvRecommendList = finder.castView(view, R.id.lv_recommend_list, "field 'lvRecommendList'");
    view = finder.findRequiredView(source, R.id.iv_topic_header, "field 'ivTopicHeader'");
    target.ivTopicHeader = finder.castView(view, R.id.iv_topic_header, "field 'ivTopicHeader'");
    view = finder.findRequiredView(source, R.id.tv_topic_project_title, "field 'tvTopicProjectTitle'");
    target.tvTopicProjectTitle = finder.castView(view, R.id.tv_topic_project_title, "field 'tvTopicProjectTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_project_sub_title, "field 'tvTopicProjectSubTitle'");
    target.tvTopicProjectSubTitle = finder.castView(view, R.id.tv_topic_project_sub_title, "field 'tvTopicProjectSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_project_content, "field 'tvTopicProjectContent'");
    target.tvTopicProjectContent = finder.castView(view, R.id.tv_topic_project_content, "field 'tvTopicProjectContent'");
  }

  /**
   * Only the activity's references are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.lvRecommendList = null;
    target.ivTopicHeader = null;
    target.tvTopicProjectTitle = null;
    target.tvTopicProjectSubTitle = null;
    target.tvTopicProjectContent = null;
  }
}
