/*
 * Implements a phone-binding screen with an SMS code. initData disables the bind button and hands
 * both inputs to the presenter, which later toggles the button through paramsThoughState and
 * defaultState. Tapping get-code asks the presenter to check the phone; a captcha dialog reports
 * its text to confirm, which calls sendCode. sendCodeSuccess then starts a countdown on the
 * get-code label until timeEnd restores its text. After a successful bind, AdviserBaseActivity
 * opens for a result, and one particular result code from it is passed on and closes this screen.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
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
import com.welvonex.spring.although.dialog.CaptchaDialog;
import com.welvonex.spring.although.iview.user.IBindPhoneView;
import com.welvonex.spring.although.presenter.user.BindPhontPresenter;

/**
 * <pre>
 *     desc   : 绑定手机
 * </pre>
 */
public class BindPhoneActivity extends AppBaseActivity<BindPhontPresenter> implements IBindPhoneView, CaptchaDialog.DialogCallback {
    @Bind(R.id.et_bind_phone)
    EditText etBindPhone;
    @Bind(R.id.et_bind_code)
    EditText etBindCode;
    @Bind(R.id.et_bind_get_ver)
    TextView etBindGetVer;
    @Bind(R.id.ll_bind_back)
    LinearLayout llBindBack;
    @Bind(R.id.tv_bind_phone)
    TextView tvBindCode;

    @Override
    protected BindPhontPresenter createPresenter() {
        return new BindPhontPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initImmersionBar() {
        // Where dark status-bar icons are supported, the bar is white with dark icons; otherwise
        // it is black, so the icons stay visible either way.
        mImmersionBar = ImmersionBar.with(this);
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
    protected boolean hasTitleHeader() {
        return false;
    }


    @Override
    public void initView() {
        // DigitsKeyListener limits phone entry to the characters 0 to 9.
        etBindPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        KeyBoardUtils.openKeybord(etBindPhone, this);
    }

    @Override
    public void initData() {
        // Because this screen has no title header, the back row is pushed down by the status-bar
        // height so it is not drawn under the status bar. This happens only when its layout params
        // are LinearLayout.LayoutParams, and otherwise the margin is left unchanged.
        int statusHeight = DeviceUtils.getStatusBarHeight(this);
        if (llBindBack.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBindBack.getLayoutParams();
            params.topMargin = statusHeight;
        }
        //初始化按钮状态
        defaultState();
        //绑定两个输入框到验证类
        mvpPresenter.verifyInputParams(etBindPhone,etBindCode);
    }

    @Override
    public void paramsThoughState() {
        // Enables the bind button, held in the field tvBindCode.
        super.setBtnIsAllowClick(true, tvBindCode);
    }

    @Override
    public void defaultState() {
        super.setBtnIsAllowClick(false, tvBindCode);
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
        // Starts the countdown on the get-code label only after the presenter reports that the
        // code was sent.
        mvpPresenter.countDown(etBindGetVer);
    }

    @Override
    public void showPhotoCodeDialog() {
        // Each tap that reaches this point creates a new dialog, with this activity as its
        // callback.
        CaptchaDialog dialog = new CaptchaDialog(this, R.style.dialog);
        dialog.setDialogCallback(this);
        dialog.show();
    }

    @Override
    public void bindSuccess() {
        // Request code 0. The reply comes back through onActivityResult below.
        new ActivitySkip(AdviserBaseActivity.class, this).startActivityForResult(0);
    }

    @Override
    public void timeEnd() {
        // Restores the get-code label to the retry text once the countdown finishes.
        etBindGetVer.setText(UIUtils.getString(R.string.again_get));
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.ll_bind_back, R.id.et_bind_get_ver, R.id.tv_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_back:
                finish();
                break;
            case R.id.et_bind_get_ver:// 获取验证码
                // The phone text is passed untrimmed here, while confirm trims it before sendCode.
                String forgetPhone = etBindPhone.getText().toString();
                mvpPresenter.checkPhone(forgetPhone, true);
                break;
            case R.id.tv_bind_phone:// 绑定手机

                String phone = etBindPhone.getText().toString();
                String code = etBindCode.getText().toString().trim();
                //先去验证
                if (mvpPresenter.checkBindPhone(phone, code)) {
                    mvpPresenter.bindPhone(phone, code);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void confirm(String captcha) {
        // The phone number is read again at confirm time, so an edit made while the dialog was
        // open is the one sent with the captcha.
        mvpPresenter.sendCode(etBindPhone.getText().toString().trim(), captcha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Only the value 69889 leads to setting
        // 69890 for this screen's caller and finishing, and any other code keeps this screen open.
        switch (resultCode) {
            case 69889:
                setResult(69890);
                finish();
                break;
            default:
                break;
        }
    }
}
