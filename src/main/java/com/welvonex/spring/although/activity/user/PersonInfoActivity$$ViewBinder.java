/*
 * Wires the views of PersonInfoActivity's layout into its fields and sends clicks on the two
 * project rows to its onClick. bind looks up each id in source, casts the view to the field's type
 * and assigns it. unbind clears the same seven fields so the activity no longer holds its views.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.user.TagView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.lv_person_info, "field 'lvPersonInfo'");
    target.lvPersonInfo = finder.castView(view, R.id.lv_person_info, "field 'lvPersonInfo'");
    view = finder.findRequiredView(source, R.id.view_already_project, "field 'viewAlreadyProject' and method 'onClick'");
    target.viewAlreadyProject = finder.castView(view, R.id.view_already_project, "field 'viewAlreadyProject'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens the tag screen only once. Both project rows share the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_not_done_project, "field 'viewNotDoneProject' and method 'onClick'");
    target.viewNotDoneProject = finder.castView(view, R.id.view_not_done_project, "field 'viewNotDoneProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_already_tags, "field 'flAlreadyTags'");
    target.flAlreadyTags = finder.castView(view, R.id.fl_already_tags, "field 'flAlreadyTags'");
    view = finder.findRequiredView(source, R.id.fl_no_tags, "field 'flNoTags'");
    target.flNoTags = finder.castView(view, R.id.fl_no_tags, "field 'flNoTags'");
    view = finder.findRequiredView(source, R.id.tv_already_edit_notice, "field 'tvAlreadyEditNotice'");
    target.tvAlreadyEditNotice = finder.castView(view, R.id.tv_already_edit_notice, "field 'tvAlreadyEditNotice'");
    view = finder.findRequiredView(source, R.id.tv_no_edit_notice, "field 'tvNoEditNotice'");
    target.tvNoEditNotice = finder.castView(view, R.id.tv_no_edit_notice, "field 'tvNoEditNotice'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind stay on the views.
    target.lvPersonInfo = null;
    target.viewAlreadyProject = null;
    target.viewNotDoneProject = null;
    target.flAlreadyTags = null;
    target.flNoTags = null;
    target.tvAlreadyEditNotice = null;
    target.tvNoEditNotice = null;
  }
}
