/*
 * Connects AddPasswordActivity's three annotated fields to views in the inflated layout for
 * ButterKnife. bind looks up each id, casts the view into its field and gives the add button a
 * click listener that calls the activity's onClick(). unbind clears the same three fields.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.user.LeftTextAndEditView;

public class AddPasswordActivity$$ViewBinder<T extends AddPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.ap_new_password, "field 'apNewPassword'");
    target.apNewPassword = finder.castView(view, R.id.ap_new_password, "field 'apNewPassword'");
    view = finder.findRequiredView(source, R.id.ap_check_password, "field 'apCheckPassword'");
    target.apCheckPassword = finder.castView(view, R.id.ap_check_password, "field 'apCheckPassword'");
    view = finder.findRequiredView(source, R.id.btn_add_password, "field 'btnAddPassword' and method 'onClick'");
    target.btnAddPassword = finder.castView(view, R.id.btn_add_password, "field 'btnAddPassword'");
    // DebouncingOnClickListener drops a rapid second tap, so one press produces one password
    // check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the activity from holding views after unbind.
    target.apNewPassword = null;
    target.apCheckPassword = null;
    target.btnAddPassword = null;
  }
}
