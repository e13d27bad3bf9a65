/*
 * Runs the login screen. It switches between password login and phone-code login, enables the
 * submit button only when both fields of the active form hold text, and hands each action to
 * LoginPresenter. Clicks arrive at onClick, which switches mode through chooseLoginType, opens
 * another screen, shows the captcha dialog (whose confirm sends the code), or passes all four
 * inputs with loginType to the presenter's checkData. WeChat login leaves through the SDK request
 * in wxLogin and comes back as a RegisterEvent on the event bus; initView must register both the
 * bus and the SDK before either is used.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.KeyBoardUtils;
import com.galmeno.library.bus.EventBusManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.adviser.AdviserBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.base.ShareConfig;
import com.welvonex.spring.although.dialog.CaptchaDialog;
import com.welvonex.spring.although.event.RegisterEvent;
import com.welvonex.spring.although.iview.user.ILoginView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.presenter.user.LoginPresenter;
import com.welvonex.spring.although.utils.SkipUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CaptchaDialog.DialogCallback so the dialog opened from the code button can return its
 * captcha through confirm.
 */
public class LoginActivity extends AppBaseActivity<LoginPresenter> implements ILoginView, CaptchaDialog.DialogCallback{
    /**
     * The bound view fields stay null until bindView runs ButterKnife.bind, so code that runs
     * earlier must not touch them.
     */
    @Bind(R.id.tv_phone_quick_login)
    TextView tvPhoneQuickLogin;
    @Bind(R.id.tv_phone_login_line)
    ImageView tvPhoneLoginLine;
    @Bind(R.id.iv_phone_quick_login_line)
    ImageView ivPhoneQuickLoginLine;
    @Bind(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @Bind(R.id.ll_create_product)
    LinearLayout llCreateProduct;
    /**
     * Phone input of the code-login form. The code button, confirm and the submit handler each
     * read it.
     */
    @Bind(R.id.iv_quick_login_phone)
    EditText ivQuickLoginPhone;
    @Bind(R.id.tv_phone_get_ver)
    TextView tvPhoneGetVer;
    @Bind(R.id.ll_quick_login_phone_contain)
    LinearLayout llQuickLoginPhoneContain;
    @Bind(R.id.iv_login_bottom_line)
    ImageView ivLoginBottomLine;
    /**
     * Verification-code input of the code-login form.
     */
    @Bind(R.id.rl_quick_login_code)
    EditText rlQuickLoginCode;
    @Bind(R.id.iv_login_code_bottom_line)
    ImageView ivLoginCodeBottomLine;
    @Bind(R.id.rl_phone_quick_login)
    RelativeLayout rlPhoneQuickLogin;
    @Bind(R.id.et_login_pwd_account)
    EditText etLoginPwdAccount;
    @Bind(R.id.et_login_pwd_account_line)
    ImageView etLoginPwdAccountLine;
    @Bind(R.id.et_login_pwd)
    EditText etLoginPwd;
    @Bind(R.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @Bind(R.id.rl_quick_login)
    RelativeLayout rlQuickLogin;
    @Bind(R.id.tv_login_commit)
    TextView tvLoginCommit;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @Bind(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @Bind(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @Bind(R.id.iv_sina_login)
    ImageView ivSinaLogin;
    @Bind(R.id.ll_login_contain)
    LinearLayout llLoginContain;

    /**
     * Set in initView and used by wxLogin to send the authorization request.
     */
    private IWXAPI api;//微信api
    /**
     * Holds 0 for password login and 1 for code login. Only chooseLoginType sets it, and it is
     * passed as-is to the presenter by login, phoneQuickLogin and the submit handler.
     */
    private int loginType;//登录模式



    /**
     * Enables the submit button; chooseLoginType calls this when both fields of the active form
     * are non-empty after trimming.
     */
    @Override
    public void paramsThoughState() {
        super.setBtnIsAllowClick(true,  tvLoginCommit);//真登录按钮
    }

    /**
     * Disables the submit button; chooseLoginType calls this when either field of the active form
     * is empty.
     */
    @Override
    public void defaultState() {
        super.setBtnIsAllowClick(false,  tvLoginCommit);//真登录按钮
    }

    @Override
    protected boolean hasTitleHeader() {
        return false;
    }

    /**
     * Where dark status-bar icons are supported, the bar is white with dark icons. Otherwise it
     * falls back to black so the default light icons stay visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)@Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.white);
            mImmersionBar.statusBarDarkFont(true);
        }else {
            mImmersionBar.statusBarColor(R.color.color_000000);
        }
        mImmersionBar.navigationBarColor(R.color.color_000000);
        mImmersionBar.init();
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this,this,this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Registers with the event bus so that onEventMain receives the WeChat result. It also
     * registers the app id with the WeChat SDK so the api is ready before any sendReq.
     */
    @Override
    public void initView() {
        EventBusManager.register(this);
        //微信登录
        api = WXAPIFactory.createWXAPI(this, ShareConfig.WEIXIN_APP_ID,false);
        api.registerApp(ShareConfig.WEIXIN_APP_ID);
    }

    private int lineWidth=0;
    private int offset=0;
    private  int currentIndex = 0;
    private static final int TAB_COUNT =2;

    /**
     * Starts in password mode and pads the top of llLoginContain by the status-bar height, so
     * content begins below the status bar.
     */
    @Override
    public void initData() {
        chooseLoginType(0);

        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        llLoginContain.setPadding(0,statusBarHeight,0,0);
    }

    /**
     * event主线程 接收登录返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RegisterEvent state){
        // The event carries the code from the WeChat authorization, which goes to the presenter's
        // weChatLogin.
        mvpPresenter.weChatLogin(state.getWxCode());
    }


    @Override
    public void setListener() {


    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    /**
     * Sets Config.isForceData before leaving. When getIsNewUser() is 1, AdviserBaseActivity is
     * started for a result and this screen stays open until onActivityResult finishes it. Any
     * other value finishes the screen at once.
     */
    @Override
    public void loginSuccess(LoginModel data) {
        Config.isForceData=true;
        if (data.getIsNewUser()==1){
            ActivitySkip skip = new ActivitySkip(AdviserBaseActivity.class,this);
            skip.startActivityForResult(0);
        }else {
            finish();
        }
    }

    /**
     * Only result codes 69889 and 69890 finish this screen, whichever screen returned them. The
     * request code is ignored, and any other result, including a cancel, leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 69889:
                finish();
                break;
            case 69890:
                finish();
                break;
        }
    }

    /**
     * Password login sends an empty verification code; loginType tells the presenter which fields
     * apply.
     */
    @Override
    public void login(String phone, String pwd) {
        mvpPresenter.login(phone,pwd,"",loginType);
    }

    /**
     * Code login sends an empty password, the mirror image of login.
     */
    @Override
    public void phoneQuickLogin(String phone, String verCode) {
        mvpPresenter.login(phone,"",verCode,loginType);
    }

    /**
     * The countdown on the code button starts only after the send has succeeded.
     */
    @Override
    public void sendCodeSuccess() {//发送验证码成功
        mvpPresenter.countDown(tvPhoneGetVer);
    }

    /**
     * Replaces the countdown text on the same button with a retry label.
     */
    @Override
    public void timeEnd() {//倒计时结束
        tvPhoneGetVer.setText("重新获取");
    }

    /**
     * When getBindPhone() is 1, the account is treated as logged in and goes through loginSuccess.
     * Any other value opens BindPhoneActivity for a result with empty params, and this screen
     * stays open until onActivityResult finishes it.
     */
    @Override
    public void wxLogin(LoginModel data) {//微信登录
        if (data.getBindPhone()==1){
            loginSuccess(data);
        }else {
            IntentParams params = new IntentParams();
            ActivitySkip skip = new ActivitySkip(BindPhoneActivity.class,this);
            skip.startActivityForResult(params,0);
        }
    }

    @Override
    public void needUserLogin() {}

    @Override
    public void clientVerify(Context context, int verifyType) {}

    /**
     * 登录模式修改 0 密码登录 / 1 快速登录
     */
    private void chooseLoginType(int loginType){
        this.loginType=loginType;
        if (loginType==0){
            tvUserAgreement.setText(Html.fromHtml("登录/注册代表您已同意<font color='#d7ae77'>《伊美信用户协议》</font>"));
            tvPhoneLoginLine.setVisibility(View.VISIBLE);
            ivPhoneQuickLoginLine.setVisibility(View.GONE);

            //验证按钮可否点击
            String phone =etLoginPwdAccount.getText().toString().trim();
            String pwd=etLoginPwd.getText().toString().trim();

            // The key listener is replaced so that only the digits 0 to 9 can be typed into the
            // phone field.
            etLoginPwdAccount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            KeyBoardUtils.openKeybord(etLoginPwdAccount,this);
            mvpPresenter.verifyInputParams(etLoginPwdAccount,etLoginPwd);

            if (EmptyUtils.isNotEmpty(phone)&&EmptyUtils.isNotEmpty(pwd)){
                paramsThoughState();
            }else {
                defaultState();
            }
            // The panels are swapped only when the target panel is hidden, so choosing the current
            // mode again leaves the layout unchanged.
            if (rlLoginPwd.getVisibility()==View.GONE){
                rlLoginPwd.setVisibility(View.VISIBLE);
                rlPhoneQuickLogin.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.VISIBLE);
            }
        }else {
            tvUserAgreement.setText(Html.fromHtml("未注册手机号，使用快捷登录将会生成伊美信账号。登录/注册代表您已同意<font color='#d7ae77'>《伊美信用户协议》</font>"));
            tvPhoneLoginLine.setVisibility(View.GONE);
            ivPhoneQuickLoginLine.setVisibility(View.VISIBLE);

            //验证按钮可否点击
            String phone =ivQuickLoginPhone.getText().toString().trim();
            String pwd=rlQuickLoginCode.getText().toString().trim();
            mvpPresenter.verifyInputParams(ivQuickLoginPhone,rlQuickLoginCode);

            ivQuickLoginPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            KeyBoardUtils.openKeybord(ivQuickLoginPhone,this);

            if (EmptyUtils.isNotEmpty(phone)&&EmptyUtils.isNotEmpty(pwd)){
                paramsThoughState();
            }else {
                defaultState();
            }
            if (rlPhoneQuickLogin.getVisibility()==View.GONE){
                rlPhoneQuickLogin.setVisibility(View.VISIBLE);
                rlLoginPwd.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_hide_login, R.id.tv_phone_quick_login, R.id.tv_phone_login,
            R.id.tv_phone_get_ver, R.id.tv_user_agreement, R.id.tv_login_commit,
            R.id.tv_forget_pwd, R.id.tv_register, R.id.iv_wx_login, R.id.iv_qq_login, R.id.iv_sina_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_login://关闭键盘并退出
                // The keyboard is closed through the code-login phone field, whichever form is
                // showing.
                KeyBoardUtils.closeKeybord(ivQuickLoginPhone,this);
                finish();
                break;
            case R.id.tv_phone_quick_login://切换快速登录
                chooseLoginType(1);
                break;
            case R.id.tv_phone_login://切换密码登录
                chooseLoginType(0);
                break;
            case R.id.tv_phone_get_ver://获取手机验证码
                String pQuickLoginPhone =ivQuickLoginPhone.getText().toString().trim();
                // The captcha dialog opens only if the presenter accepts the phone number; the
                // code is actually sent later, in confirm.
                if (mvpPresenter.checkPhone(pQuickLoginPhone)){
                    CaptchaDialog captchaDialog = new CaptchaDialog(this,R.style.dialog);
                    captchaDialog.setDialogCallback(this);//接口回调
                    captchaDialog.show();
                }
                break;
            case R.id.tv_user_agreement://用户协议
                IntentParams params = new IntentParams();
                CommonWebModel webModel = new CommonWebModel();
                webModel.setUrl(SkipUtils.getYmxAgreement(this));
                params.setCommonWebModel(webModel);
                ActivitySkip webSkip = new ActivitySkip(CommonWebActivity.class,this);
                webSkip.startActivity(params);
                break;
            case R.id.tv_login_commit://登录按钮
                // All four fields are read whatever the mode, and loginType goes with them so the
                // presenter can pick the matching pair.
                String qLoginPhone =ivQuickLoginPhone.getText().toString().trim();
                String qLoginCode=rlQuickLoginCode.getText().toString().trim();
                String pLoginPhone =etLoginPwdAccount.getText().toString().trim();
                String pLoginPwd=etLoginPwd.getText().toString().trim();
                mvpPresenter.checkData(loginType,qLoginPhone,qLoginCode,pLoginPhone,pLoginPwd);
                break;
            case R.id.tv_forget_pwd://忘记密码
                ActivitySkip forgetSkip = new ActivitySkip(ForgetPasswordActivity.class,this);
                forgetSkip.startActivity();
                break;
            case R.id.tv_register://注册账号
                ActivitySkip skip = new ActivitySkip(RegisterActivity.class,this);
                // Started for a result, so that result codes handled in onActivityResult can close
                // this screen too.
                skip.startActivityForResult(0);
                break;
            case R.id.iv_wx_login://微信登录
                wxLogin();
                break;
            case R.id.iv_qq_login://qq登录
                break;
            case R.id.iv_sina_login://新浪登录
                break;
        }
    }

    /**接口回调 获取手机验证码*/
    @Override
    public void confirm(String captcha) {
        // The phone number is re-read when the captcha is confirmed, so an edit made while the
        // dialog was open is the number that gets sent.
        String phone =ivQuickLoginPhone.getText().toString().trim();
        mvpPresenter.sendCode(phone,captcha);
    }

    /**微信授权*/
    private void wxLogin(){
        // Asks WeChat for authorization with the user-info scope. The reply does not come back
        // here; it reaches onEventMain as a RegisterEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}
