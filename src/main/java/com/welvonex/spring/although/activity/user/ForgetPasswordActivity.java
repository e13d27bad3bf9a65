/*
 * Implements a password-reset screen where the user enters a phone number, an SMS code and a new
 * password. initData disables the submit label and gives all three inputs to the presenter, which
 * toggles the label through paramsThoughState and defaultState. Get-code runs checkPhone, then a
 * captcha dialog's confirm triggers sendCode, and verCodeSuccess starts the label countdown that
 * timeEnd resets. Submit runs checkFPwd, and forgetPwd is the callback that forwards the request;
 * success only closes the screen and sets no result.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.KeyBoardUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.dialog.CaptchaDialog;
import com.welvonex.spring.although.iview.user.IForgetPasswordView;
import com.welvonex.spring.although.presenter.user.ForgetPasswordPresenter;

/**
 * <pre>
 *     desc   : 忘记密码
 * </pre>
 */
public class ForgetPasswordActivity extends AppBaseActivity<ForgetPasswordPresenter> implements IForgetPasswordView, CaptchaDialog.DialogCallback {
    @Bind(R.id.ll_forget_back)
    LinearLayout llForgetBack;
    @Bind(R.id.et_forget_phone)
    EditText etForgetPhone;
    @Bind(R.id.et_register_get_ver)
    TextView etRegisterGetVer;
    @Bind(R.id.ll_forget_phone)
    LinearLayout llForgetPhone;
    @Bind(R.id.et_forget_code)
    EditText etForgetCode;
    @Bind(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @Bind(R.id.tv_forget)
    TextView tvForget;

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initImmersionBar() {
        // Where dark status-bar icons are supported, the bar is white with dark icons; otherwise
        // it is black.
        mImmersionBar = ImmersionBar.with(this);
        boolean isDark = ImmersionBar.isSupportStatusBarDarkFont();
        if (isDark) {
            mImmersionBar.statusBarColor(R.color.white);
            mImmersionBar.statusBarDarkFont(true);
        } else {
            mImmersionBar.statusBarColor(R.color.color_000000);
        }
        mImmersionBar.navigationBarColor(R.color.color_000000);
        mImmersionBar.init();
    }

    @Override
    protected boolean hasTitleHeader() {
        return false;
    }


    @Override
    public void initView() {
        // Restricts the phone field to the digits 0 to 9.
        etForgetPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        //弹出键盘
        KeyBoardUtils.openKeybord(etForgetPhone, this);
    }

    @Override
    public void initData() {
        // Moves the back row below the status bar because this screen has no title header. The
        // move happens only when the row sits in a LinearLayout.
        int statusHeight = DeviceUtils.getStatusBarHeight(this);
        if (llForgetBack.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llForgetBack.getLayoutParams();
            params.topMargin = statusHeight;
        }
        //初始化按钮状态
        defaultState();
        //验证输入框数据
        mvpPresenter.verifyInputParams(etForgetPhone, etForgetCode, etForgetPwd);
    }

    @Override
    public void paramsThoughState() {
        // Enables the submit label tvForget.
        super.setBtnIsAllowClick(true, tvForget);
    }

    @Override
    public void defaultState() {
        super.setBtnIsAllowClick(false, tvForget);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void forgetPwd(String account, String password, String code) {
        // This view callback forwards account, password and code in that order, which differs from
        // the phone, password, code order given to checkFPwd.
        mvpPresenter.forgetPwd(account, password, code);
    }

    @Override
    public void success() {
        // Closes the screen without calling setResult.
        finish();
    }

    @Override
    public void showPhotoCodeDialog() {
        // A new captcha dialog is created per request, with this activity receiving confirm.
        CaptchaDialog dialog = new CaptchaDialog(this, R.style.dialog);
        dialog.setDialogCallback(this);
        dialog.show();
    }

    @Override
    public void verCodeSuccess() {
        // The countdown begins only after the presenter reports that the code request succeeded.
        mvpPresenter.countDown(etRegisterGetVer);
    }

    @Override
    public void timeEnd() {
        // Resets the get-code label text when the countdown ends.
        etRegisterGetVer.setText(UIUtils.getString(R.string.again_get));
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.ll_forget_back, R.id.et_register_get_ver, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_forget_back:
                finish();
                break;
            case R.id.et_register_get_ver:// 获取验证码
                // The phone number is passed untrimmed to checkPhone, while confirm trims it for
                // sendCode.
                String forgetPhone = etForgetPhone.getText().toString();
                mvpPresenter.checkPhone(forgetPhone);
                break;
            case R.id.tv_forget:

                // The code and password are trimmed, but the phone is not. They are passed as
                // phone, pwd, code, which is not the field order on screen.
                String phone = etForgetPhone.getText().toString();
                String code = etForgetCode.getText().toString().trim();
                String pwd = etForgetPwd.getText().toString().trim();
                //先去验证
                mvpPresenter.checkFPwd(phone, pwd, code);

                break;
            default:
                break;
        }
    }

    @Override
    public void confirm(String captcha) {
        // Reads the phone again when the captcha is confirmed, so the current field text is sent
        // together with the captcha.
        mvpPresenter.sendCode(etForgetPhone.getText().toString().trim(), captcha);
    }
}
