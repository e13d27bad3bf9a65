/*
 * Drives the login screen: it checks the input, sends password or SMS-code login requests, handles
 * the weChatLogin code exchange and login SMS sending, and saves the session to preferences on
 * success. The screen normally calls checkData first, which on valid input hands control back to
 * the view through mvpView.login or mvpView.phoneQuickLogin. A successful password or SMS login
 * reaches success() through the BaseRequestListener built with this presenter. The code and SMS
 * paths use their own anonymous callbacks instead. countDown registers this presenter as the
 * timer's finish listener, so finish() tells the view when the countdown ends.
 */
package com.welvonex.spring.although.presenter.user;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.DigestUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.Validator;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.callback.ResultCallback;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.user.ILoginView;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.CountDownButtonHelper;

public class LoginPresenter extends APPBasePresenter<ILoginView> implements ResultCallback, CountDownButtonHelper.OnFinishListener {

    private CountDownButtonHelper countDownHelper;
    /**
     * Set by login() before the request goes out and read by success(), because the saved phone
     * comes from the input rather than from LoginModel; a second login call before the first
     * response returns replaces it.
     */
    private String phone;//电话

    public LoginPresenter(Context context, CommonView mCommonView, ILoginView iLoginView) {
        super(context, mCommonView, iLoginView);
    }

    /**
     * Each call builds a new helper and replaces the field. The listener is attached before
     * start() so that the end of the countdown reaches finish().
     */
    public void countDown(TextView textView) {
        countDownHelper = new CountDownButtonHelper(textView, "S", 60, 1);
        countDownHelper.setOnFinishListener(this);
        countDownHelper.start();
    }

    /**
     * 检测登录
     *
     * @param phone
     * @param password
     */
    public void checkLogin(String phone, String password) {
        // The checks run in order and only the first failure is reported; each one overwrites
        // msg.obj on the inherited message before passing it to mCommonView.fail.
        if (TextUtils.isEmpty(phone)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        } else if (TextUtils.isEmpty(password)) {
            msg.obj = UIUtils.getString(R.string.password_empty_error);
            mCommonView.fail(msg);
        } else if (!Validator.isCharAndNumber(password)) {
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
        } else {
            mvpView.login(phone, password);
        }
    }

    /**
     * 快捷登录检测
     *
     * @param phone
     * @param code
     */
    public void quickLoginCheck(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        } else if (TextUtils.isEmpty(code)) {
            msg.obj = "请输入验证码";
            mCommonView.fail(msg);
        } else {
            mvpView.phoneQuickLogin(phone, code);
        }
    }

    /**
     * 检测登录数据
     */
    public void checkData(int loanType, String quickPhone, String code, String loginPhone, String pwd) {
        // Only 0 selects password login; any other value, such as 1 or -1, takes the quick
        // SMS-code path.
        if (loanType == 0) {
            //密码登录
            checkLogin(loginPhone, pwd);
        } else {
            //快捷登录
            quickLoginCheck(quickPhone, code);
        }
    }

    /**
     * 检测电话正确性
     *
     * @param text
     * @return
     */
    public boolean checkPhone(String text) {
        boolean result = false;
        if (TextUtils.isEmpty(text)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        } else if (text.length() != 11) {
            msg.obj = UIUtils.getString(R.string.phone_num_error);
            mCommonView.fail(msg);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 登录
     *
     * @param phone    手机号.
     * @param password 密码
     * @param code     手机号验证码
     * @param loginWay 登录方式  0 密码登录 1 验证码登录
     */
    public void login(String phone, String password, String code, int loginWay) {
        // When isHaveInterNet() is false, this method shows no progress and sends no request.
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            this.phone = phone;
            BaseRequestListener listenner = new BaseRequestListener(this, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            // Value 0 sends the md5 of the password with loginType PASSWORD, and the raw password
            // is not put in params; any other value sends the SMS code with loginType SMS and
            // ignores password.
            if (loginWay == 0) {
                //密码登录
                params.put("password", DigestUtils.md5(password));
                params.put("loginType", "PASSWORD");
            } else {
                //快捷登录
                params.put("smsCode", code);
                params.put("loginType", "SMS");
            }
            mHttpBusiness.userLogin("/ymeixin/user-proxy/user/v1/login", params.getParams(), listenner, LoginModel.class);
        }
    }

    //登录成功的回调
    @Override
    public void success(Message msg) {
        // Acts only on a LoginModel result, and saves ticket, phone, uid, userName and
        // isLogin=true before notifying the view, so the view can read the stored session in
        // loginSuccess.
        if (msg.obj instanceof LoginModel) {
            LoginModel loginModel = (LoginModel) msg.obj;
            PreferencesUtils.putString(context, "ticket", loginModel.getTicket());
            PreferencesUtils.putString(context, "phone", phone);
            PreferencesUtils.putLong(context, "uid", loginModel.getUid());
            PreferencesUtils.putString(context, "userName", loginModel.getName());
            PreferencesUtils.putBoolean(context, "isLogin", true);
            mvpView.loginSuccess(loginModel);
        }
    }

    @Override
    public void other(Message msg) {

    }

    //微信登录
    public void weChatLogin(String code) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            //微信登录回来，保存登录状态
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    LoginModel loginModel = (LoginModel) msg.obj;
                    PreferencesUtils.putString(context, "ticket", loginModel.getTicket());
                    PreferencesUtils.putLong(context, "uid", loginModel.getUid());
                    // Ticket and uid are always saved, but phone and isLogin=true are saved only
                    // when getBindPhone() is 1. The view receives the model in every case and can
                    // handle the unbound case itself.
                    if (loginModel.getBindPhone() == 1) {
                        //已绑定
                        PreferencesUtils.putString(context, "phone", loginModel.getPhone());
                        PreferencesUtils.putBoolean(context, "isLogin", true);
                    }
                    mvpView.wxLogin(loginModel);
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("code", code);
            mHttpBusiness.weChatLogin(params.getParams(), listenner, LoginModel.class);
        }
    }

    //发短信
    public void sendCode(String phone, String captcha) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            msg.what = 0;
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    //请求成功的具体操作
                    mvpView.sendCodeSuccess();
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            //进行请求
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            // The smsWay value LOGIN separates this send from the REGISTERED value that
            // RegisterPresenter uses for the same endpoint.
            params.put("smsWay", "LOGIN");
            params.put("captcha", captcha);
            mHttpBusiness.smsVerifyCodeSend("/ymeixin/user-proxy/sms/v1/send", params.getParams(), listenner, BaseUpload.class);
        }
    }

    @Override
    public void finish() {
        // Calls timeEnd only when EmptyUtils reports that mvpView is non-empty, so a countdown
        // that ends without a view does nothing.
        if (EmptyUtils.isNotEmpty(mvpView)) {
            mvpView.timeEnd();
        }
    }
}
