/*
 * Connects ForgetPasswordActivity's seven annotated fields to layout views for ButterKnife. The
 * back row, the get-code label and the submit label get debounced listeners, and each passes the
 * clicked view to onClick(View), which branches on its id. The phone row, phone input, code input
 * and password input are only looked up and cast. unbind sets all seven fields back to null, so
 * the activity drops every view reference, including those with listeners.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back row is bound first, and its tap reaches onClick, where the id closes the screen.
    view = finder.findRequiredView(source, R.id.ll_forget_back, "field 'llForgetBack' and method 'onClick'");
    target.llForgetBack = finder.castView(view, R.id.ll_forget_back, "field 'llForgetBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    target.etForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'etForgetPhone'");
    // The get-code label uses the id et_register_get_ver and the field etRegisterGetVer, and these
    // names must match the activity's @Bind.
    view = finder.findRequiredView(source, R.id.et_register_get_ver, "field 'etRegisterGetVer' and method 'onClick'");
    target.etRegisterGetVer = finder.castView(view, R.id.et_register_get_ver, "field 'etRegisterGetVer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This container is bound only for the field and has no listener.
    view = finder.findRequiredView(source, R.id.ll_forget_phone, "field 'llForgetPhone'");
    target.llForgetPhone = finder.castView(view, R.id.ll_forget_phone, "field 'llForgetPhone'");
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'etForgetCode'");
    target.etForgetCode = finder.castView(view, R.id.et_forget_code, "field 'etForgetCode'");
    view = finder.findRequiredView(source, R.id.et_forget_pwd, "field 'etForgetPwd'");
    target.etForgetPwd = finder.castView(view, R.id.et_forget_pwd, "field 'etForgetPwd'");
    // The submit label tv_forget is the button that defaultState and paramsThoughState toggle.
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears all seven fields in the order they were bound.
    target.llForgetBack = null;
    target.etForgetPhone = null;
    target.etRegisterGetVer = null;
    target.llForgetPhone = null;
    target.etForgetCode = null;
    target.etForgetPwd = null;
    target.tvForget = null;
  }
}
