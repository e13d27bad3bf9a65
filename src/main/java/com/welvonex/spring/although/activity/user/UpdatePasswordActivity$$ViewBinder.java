/*
 * Connects UpdatePasswordActivity's three labelled password inputs and its submit button to the
 * activity's fields. bind finds each view by id, fails when one is missing, casts it and stores
 * it. It also gives the button a debouncing listener that calls the no-argument onClick, and
 * unbind clears the four fields again.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ci_old_password, "field 'ciOldPassword'");
    target.ciOldPassword = finder.castView(view, R.id.ci_old_password, "field 'ciOldPassword'");
    view = finder.findRequiredView(source, R.id.ci_new_password, "field 'ciNewPassword'");
    target.ciNewPassword = finder.castView(view, R.id.ci_new_password, "field 'ciNewPassword'");
    view = finder.findRequiredView(source, R.id.ci_check_password, "field 'ciCheckPassword'");
    target.ciCheckPassword = finder.castView(view, R.id.ci_check_password, "field 'ciCheckPassword'");
    view = finder.findRequiredView(source, R.id.btn_update_password, "field 'btnUpdatePassword' and method 'onClick'");
    target.btnUpdatePassword = finder.castView(view, R.id.btn_update_password, "field 'btnUpdatePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since the button is the only clickable view bound
        // here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ciOldPassword = null;
    target.ciNewPassword = null;
    target.ciCheckPassword = null;
    target.btnUpdatePassword = null;
  }
}
