/*
 * Looks up each view of RecommendableProjectActivity's layout by its resource id, casts it to the
 * field's type and stores it on the activity. It also hooks two of those views to the activity's
 * onClick. bind must run before the activity touches any of the five fields. unbind clears them
 * again, so any use after unbind meets null.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class RecommendableProjectActivity$$ViewBinder<T extends RecommendableProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these views fails at bind time rather than later; the quoted text only names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_recommendable_project_notice, "field 'tvRecommendableProjectNotice'");
    target.tvRecommendableProjectNotice = finder.castView(view, R.id.tv_recommendable_project_notice, "field 'tvRecommendableProjectNotice'");
    view = finder.findRequiredView(source, R.id.tv_recommendable_project_update, "field 'tvRecommendableProjectUpdate' and method 'onClick'");
    target.tvRecommendableProjectUpdate = finder.castView(view, R.id.tv_recommendable_project_update, "field 'tvRecommendableProjectUpdate'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once; onClick tells the two hooked views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_recommend_list, "field 'lvRecommendList'");
    target.lvRecommendList = finder.castView(view, R.id.lv_recommend_list, "field 'lvRecommendList'");
    view = finder.findRequiredView(source, R.id.tv_recommend_project, "field 'tvRecommendProject'");
    target.tvRecommendProject = finder.castView(view, R.id.tv_recommend_project, "field 'tvRecommendProject'");
    view = finder.findRequiredView(source, R.id.ll_recommendable, "field 'llRecommendable' and method 'onClick'");
    target.llRecommendable = finder.castView(view, R.id.ll_recommendable, "field 'llRecommendable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvRecommendableProjectNotice = null;
    target.tvRecommendableProjectUpdate = null;
    target.lvRecommendList = null;
    target.tvRecommendProject = null;
    target.llRecommendable = null;
  }
}
