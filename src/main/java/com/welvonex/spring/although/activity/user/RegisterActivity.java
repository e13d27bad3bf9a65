/*
 * Runs the sign-up screen, where the user enters a phone number, a verification code, a password
 * and an invite code, ticks the agreement and registers. Validation and requests go to
 * RegisterPresenter, which answers through the IRegisterView callbacks. For the code, the get-code
 * button calls checkPhone, showPhotoCodeDialog opens a captcha dialog, its confirm calls sendCode,
 * and sendCodeSuccess starts a countdown. For registering, the button calls checkRegister, checkS
 * calls register, and registerS opens the next screen. The register button's state is set through
 * checkedRegister, which combines the presenter's input check with the isChecked agreement flag.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.KeyBoardUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.adviser.AdviserBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.dialog.CaptchaDialog;
import com.welvonex.spring.although.iview.user.IRegisterView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.user.RegisterPresenter;
import com.welvonex.spring.although.utils.SkipUtils;

/**
 * 注册
 */
public class RegisterActivity extends AppBaseActivity<RegisterPresenter> implements IRegisterView, CaptchaDialog.DialogCallback {

    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.et_register_get_ver)
    TextView etRegisterGetVer;
    @Bind(R.id.et_register_code)
    EditText etRegisterCode;
    @Bind(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.iv_click_check)
    ImageView ivClickCheck;
    @Bind(R.id.ll_register_back)
    LinearLayout llRegisterBack;

    /**
     * Whether the agreement is ticked. It starts false, only clickCheck flips it, and it decides
     * whether the register button may be enabled.
     */
    private boolean isChecked;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, this, this);
    }

    /**
     * With isCheckInput true, the phone, code and password are trimmed and passed to the
     * presenter's check first; if the check rejects them the method returns and leaves the button
     * as it was. Otherwise the button is enabled exactly when isChecked is true, so valid inputs
     * with the agreement unticked still give a disabled button.
     */
    private void checkedRegister(boolean isCheckInput) {
        if (isCheckInput) {
            String phone = etRegisterPhone.getText().toString().trim();
            String code = etRegisterCode.getText().toString().trim();
            String password = etRegisterPwd.getText().toString().trim();
            if (!mvpPresenter.check(phone, code, password))
                return;
        }
        if (isChecked) {
            setBtnIsAllowClick(true, tvRegister);
        } else {
            setBtnIsAllowClick(false, tvRegister);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean hasTitleHeader() {
        return false;
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar
                .with(this);
        // When the system can draw dark status-bar icons, the bar is white with a dark font;
        // otherwise it falls back to black. The navigation bar is black in both cases.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.white);
            mImmersionBar.statusBarDarkFont(true);
        } else {
            mImmersionBar.statusBarColor(R.color.color_000000);
        }
        mImmersionBar.navigationBarColor(R.color.color_000000);
        mImmersionBar.init();
    }

    @Override
    public void initView() {
        // Limits the phone field to the ten digits so no other characters can be typed, then opens
        // the keyboard on that field.
        etRegisterPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        KeyBoardUtils.openKeybord(etRegisterPhone, this);

    }

    @Override
    public void initData() {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        // The back row's top margin becomes the status bar height, so it sits below the bar on
        // this screen without a title header. The change is made only when the layout params are
        // LinearLayout params; otherwise the margin is left alone.
        if (llRegisterBack.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llRegisterBack.getLayoutParams();
            lp.topMargin = statusBarHeight;
        }
        // The button starts disabled before the presenter receives the phone, code and password
        // fields. The invite code field is not passed, so it takes no part in that step.
        defaultState();
        mvpPresenter.verifyInputParams(etRegisterPhone, etRegisterCode, etRegisterPwd);
    }

    @Override
    public void paramsThoughState() {
        // This callback does not re-run the input check, so only isChecked decides the button's
        // state.
        checkedRegister(false);
    }

    @Override
    public void defaultState() {
        // Calls the base class's setBtnIsAllowClick directly.
        super.setBtnIsAllowClick(false, tvRegister);
    }


    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void sendCodeSuccess() {
        // The countdown runs on the get-code view itself, and timeEnd later sets that view's text
        // back to the retry string.
        mvpPresenter.countDown(etRegisterGetVer);
    }

    @Override
    public void showPhotoCodeDialog() {
        // The entered captcha comes back through confirm, because this activity registers itself
        // as the dialog's callback.
        CaptchaDialog captchaDialog = new CaptchaDialog(this, R.style.dialog);
        captchaDialog.setDialogCallback(this);
        captchaDialog.show();
    }

    @Override
    public void registerS() {
        // Opens the next screen with request code 0, and its result comes back through
        // onActivityResult.
        ActivitySkip activitySkip = new ActivitySkip(AdviserBaseActivity.class, this);
        activitySkip.startActivityForResult(0);
    }

    @Override
    public void checkS(String phone, String password, String code, String inviteCode) {
        mvpPresenter.register(phone, password, code, inviteCode);
    }

    @Override
    public void timeEnd() {
        etRegisterGetVer.setText(UIUtils.getString(R.string.again_get));
    }

    @Override
    public void clientVerify(Context context, int code) {

    }

    /**
     * 点击选择协议
     */
    private void clickCheck() {
        // Toggles the flag and swaps the tick image to match. It then re-runs checkedRegister with
        // the input check, so ticking the box while the inputs are rejected leaves the button
        // unchanged.
        if (isChecked) {
            isChecked = false;
            ivClickCheck.setImageResource(R.mipmap.icon_register_agreement_default);
        } else {
            isChecked = true;
            ivClickCheck.setImageResource(R.mipmap.icon_register_agreement_checked);
        }
        checkedRegister(true);
    }

    @OnClick({R.id.et_register_get_ver, R.id.tv_register, R.id.ll_register_back,
            R.id.iv_click_check, R.id.tv_click_check, R.id.tv_ymx_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_register_back:
                finish();
                break;
            case R.id.et_register_get_ver:
                //请求验证码
                mvpPresenter.checkPhone(etRegisterPhone.getText().toString(), true);
                break;
            case R.id.iv_click_check:
                //点击选择
                clickCheck();
                break;
            // The tick image and this label both toggle the agreement.
            case R.id.tv_click_check:
                //点击选择
                clickCheck();
                break;
            case R.id.tv_register:
                String phone = etRegisterPhone.getText().toString().trim();
                String code = etRegisterCode.getText().toString().trim();
                String pwd = etRegisterPwd.getText().toString().trim();
                String inviteCode = etInviteCode.getText().toString().trim();
                // The arguments go in the order phone, password, code, invite code, the same order
                // that checkS receives and passes on to register.
                mvpPresenter.checkRegister(phone, pwd, code, inviteCode);
                break;
            case R.id.tv_ymx_service_agreement:
                // The agreement page opens in the shared web screen, with its URL from SkipUtils
                // wrapped in the intent parameters.
                IntentParams paramsAgreement = new IntentParams();
                CommonWebModel webModelAgreement = new CommonWebModel();
                webModelAgreement.setUrl(SkipUtils.getYmxAgreement(this));
                paramsAgreement.setCommonWebModel(webModelAgreement);
                ActivitySkip agreementSkip = new ActivitySkip(CommonWebActivity.class, this);
                agreementSkip.startActivity(paramsAgreement);
                break;
            default:
                break;
        }
    }

    @Override
    public void confirm(String captcha) {
        // The captcha from the dialog goes to sendCode together with the trimmed phone, and
        // success returns through sendCodeSuccess.
        mvpPresenter.sendCode(etRegisterPhone.getText().toString().trim(), captcha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this one result code is handled. It is passed on as this screen's own result and
        // the screen closes, so the caller of this screen sees the same code. Any other result
        // leaves the screen open.
        switch (resultCode) {
            case 69889:
                setResult(69889);
                finish();
                break;
        }
    }
}
