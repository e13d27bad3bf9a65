/*
 * Wires RegisterActivity's views to its fields and click handling. bind looks up each view by id
 * in source, casts it to the field's type and stores it on target. For the clickable views it
 * installs a debouncing listener that forwards the clicked view to target.onClick, which branches
 * on the view's id. unbind clears the stored fields so the activity stops holding its views, and
 * it is meant to follow bind on the same target.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_get_ver, "field 'etRegisterGetVer' and method 'onClick'");
    target.etRegisterGetVer = finder.castView(view, R.id.et_register_get_ver, "field 'etRegisterGetVer'");
    // Every listener in this method forwards to the same onClick, so a new clickable view also
    // needs a matching case there; the debouncing base class drops a repeat click that arrives in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = finder.castView(view, R.id.et_register_code, "field 'etRegisterCode'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'etRegisterPwd'");
    target.etRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'etRegisterPwd'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_click_check, "field 'ivClickCheck' and method 'onClick'");
    target.ivClickCheck = finder.castView(view, R.id.iv_click_check, "field 'ivClickCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register_back, "field 'llRegisterBack' and method 'onClick'");
    target.llRegisterBack = finder.castView(view, R.id.ll_register_back, "field 'llRegisterBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the agreement link below get a click listener but are not kept in any field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_click_check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ymx_service_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight fields are set to null; the click listeners stay attached to the views.
    target.etRegisterPhone = null;
    target.etRegisterGetVer = null;
    target.etRegisterCode = null;
    target.etRegisterPwd = null;
    target.etInviteCode = null;
    target.tvRegister = null;
    target.ivClickCheck = null;
    target.llRegisterBack = null;
  }
}
