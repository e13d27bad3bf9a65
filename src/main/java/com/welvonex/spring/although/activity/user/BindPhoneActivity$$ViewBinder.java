/*
 * Connects BindPhoneActivity's five fields to views for ButterKnife and gives three of them a
 * debounced click listener. The get-code label, the back row and the bind button all route to the
 * single onClick(View), which tells them apart by the clicked view's id.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bind_phone, "field 'etBindPhone'");
    target.etBindPhone = finder.castView(view, R.id.et_bind_phone, "field 'etBindPhone'");
    view = finder.findRequiredView(source, R.id.et_bind_code, "field 'etBindCode'");
    target.etBindCode = finder.castView(view, R.id.et_bind_code, "field 'etBindCode'");
    // The get-code text view is clickable and passes the tapped view, p0, to onClick so its id can
    // be switched on.
    view = finder.findRequiredView(source, R.id.et_bind_get_ver, "field 'etBindGetVer' and method 'onClick'");
    target.etBindGetVer = finder.castView(view, R.id.et_bind_get_ver, "field 'etBindGetVer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back row also goes through onClick, where its id closes the screen.
    view = finder.findRequiredView(source, R.id.ll_bind_back, "field 'llBindBack' and method 'onClick'");
    target.llBindBack = finder.castView(view, R.id.ll_bind_back, "field 'llBindBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The id tv_bind_phone is bound to the field named tvBindCode, and that field is the bind
    // button enabled or disabled by the state callbacks.
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindCode' and method 'onClick'");
    target.tvBindCode = finder.castView(view, R.id.tv_bind_phone, "field 'tvBindCode'");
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
    // unbind nulls all five fields, including the three that have listeners.
    target.etBindPhone = null;
    target.etBindCode = null;
    target.etBindGetVer = null;
    target.llBindBack = null;
    target.tvBindCode = null;
  }
}
