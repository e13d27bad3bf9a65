/*
 * Binds the login screen's views to the matching fields of a LoginActivity and sends their clicks
 * to the activity's single onClick handler. bind looks up each id through the Finder from the
 * given source, casts the view to the field's declared type and stores it on the target. Ids
 * described with "method 'onClick'" also get a debouncing listener that passes the clicked view
 * on. unbind clears the same fields. bind needs a source whose layout already holds every id, and
 * unbind is meant for a target that bind has already filled.
 */
package com.welvonex.spring.although.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

/**
 * T is bounded by LoginActivity, so the same field writes also work for any subclass of it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener is attached right after its own lookup and
    // before view is reassigned, so a lookup must not be moved between a lookup and its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_quick_login, "field 'tvPhoneQuickLogin' and method 'onClick'");
    // castView checks the found view against the field's type, TextView here. If the layout
    // changes this id to another widget type, binding fails instead of assigning a wrong type.
    target.tvPhoneQuickLogin = finder.castView(view, R.id.tv_phone_quick_login, "field 'tvPhoneQuickLogin'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which tells them apart by view id. A new
        // clickable view therefore needs its own case there as well.
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only stored; a tap on them does nothing here.
    view = finder.findRequiredView(source, R.id.tv_phone_login_line, "field 'tvPhoneLoginLine'");
    target.tvPhoneLoginLine = finder.castView(view, R.id.tv_phone_login_line, "field 'tvPhoneLoginLine'");
    view = finder.findRequiredView(source, R.id.iv_phone_quick_login_line, "field 'ivPhoneQuickLoginLine'");
    target.ivPhoneQuickLoginLine = finder.castView(view, R.id.iv_phone_quick_login_line, "field 'ivPhoneQuickLoginLine'");
    view = finder.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onClick'");
    target.tvPhoneLogin = finder.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_create_product, "field 'llCreateProduct'");
    target.llCreateProduct = finder.castView(view, R.id.ll_create_product, "field 'llCreateProduct'");
    view = finder.findRequiredView(source, R.id.iv_quick_login_phone, "field 'ivQuickLoginPhone'");
    target.ivQuickLoginPhone = finder.castView(view, R.id.iv_quick_login_phone, "field 'ivQuickLoginPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone_get_ver, "field 'tvPhoneGetVer' and method 'onClick'");
    target.tvPhoneGetVer = finder.castView(view, R.id.tv_phone_get_ver, "field 'tvPhoneGetVer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quick_login_phone_contain, "field 'llQuickLoginPhoneContain'");
    target.llQuickLoginPhoneContain = finder.castView(view, R.id.ll_quick_login_phone_contain, "field 'llQuickLoginPhoneContain'");
    view = finder.findRequiredView(source, R.id.iv_login_bottom_line, "field 'ivLoginBottomLine'");
    target.ivLoginBottomLine = finder.castView(view, R.id.iv_login_bottom_line, "field 'ivLoginBottomLine'");
    view = finder.findRequiredView(source, R.id.rl_quick_login_code, "field 'rlQuickLoginCode'");
    target.rlQuickLoginCode = finder.castView(view, R.id.rl_quick_login_code, "field 'rlQuickLoginCode'");
    view = finder.findRequiredView(source, R.id.iv_login_code_bottom_line, "field 'ivLoginCodeBottomLine'");
    target.ivLoginCodeBottomLine = finder.castView(view, R.id.iv_login_code_bottom_line, "field 'ivLoginCodeBottomLine'");
    view = finder.findRequiredView(source, R.id.rl_phone_quick_login, "field 'rlPhoneQuickLogin'");
    target.rlPhoneQuickLogin = finder.castView(view, R.id.rl_phone_quick_login, "field 'rlPhoneQuickLogin'");
    // This and the next few lookups fill the password-mode inputs and panels, which the activity
    // reads or shows and hides when the mode changes.
    view = finder.findRequiredView(source, R.id.et_login_pwd_account, "field 'etLoginPwdAccount'");
    target.etLoginPwdAccount = finder.castView(view, R.id.et_login_pwd_account, "field 'etLoginPwdAccount'");
    view = finder.findRequiredView(source, R.id.et_login_pwd_account_line, "field 'etLoginPwdAccountLine'");
    target.etLoginPwdAccountLine = finder.castView(view, R.id.et_login_pwd_account_line, "field 'etLoginPwdAccountLine'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    target.rlLoginPwd = finder.castView(view, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    view = finder.findRequiredView(source, R.id.rl_quick_login, "field 'rlQuickLogin'");
    target.rlQuickLogin = finder.castView(view, R.id.rl_quick_login, "field 'rlQuickLogin'");
    // The submit button. The activity enables and disables it through setBtnIsAllowClick, and the
    // debounce keeps a quick double tap from submitting twice.
    view = finder.findRequiredView(source, R.id.tv_login_commit, "field 'tvLoginCommit' and method 'onClick'");
    target.tvLoginCommit = finder.castView(view, R.id.tv_login_commit, "field 'tvLoginCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onClick'");
    target.ivWxLogin = finder.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onClick'");
    target.ivQqLogin = finder.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sina_login, "field 'ivSinaLogin' and method 'onClick'");
    target.ivSinaLogin = finder.castView(view, R.id.iv_sina_login, "field 'ivSinaLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_contain, "field 'llLoginContain'");
    target.llLoginContain = finder.castView(view, R.id.ll_login_contain, "field 'llLoginContain'");
    // iv_hide_login gets a click listener but no field. unbind has nothing to clear for it, and
    // the activity only sees it as the View passed to onClick.
    view = finder.findRequiredView(source, R.id.iv_hide_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPhoneQuickLogin = null;
    target.tvPhoneLoginLine = null;
    target.ivPhoneQuickLoginLine = null;
    target.tvPhoneLogin = null;
    target.llCreateProduct = null;
    target.ivQuickLoginPhone = null;
    target.tvPhoneGetVer = null;
    target.llQuickLoginPhoneContain = null;
    target.ivLoginBottomLine = null;
    target.rlQuickLoginCode = null;
    target.ivLoginCodeBottomLine = null;
    target.rlPhoneQuickLogin = null;
    target.etLoginPwdAccount = null;
    target.etLoginPwdAccountLine = null;
    target.etLoginPwd = null;
    target.rlLoginPwd = null;
    target.rlQuickLogin = null;
    target.tvLoginCommit = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.tvUserAgreement = null;
    target.ivWxLogin = null;
    target.ivQqLogin = null;
    target.ivSinaLogin = null;
    target.llLoginContain = null;
  }
}
