/*
 * Drives the registration screen. checkRegister validates phone, password, SMS code and the
 * optional inviter phone, then hands control to the view through mvpView.checkS. register sends
 * the sign-up request and saves the returned session. sendCode requests a registration SMS, and
 * countDown starts a timer whose end reaches finish() and then mvpView.timeEnd. checkPhone can
 * also ask the view to show a picture-code dialog before the SMS is sent.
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
import com.welvonex.spring.although.iview.user.IRegisterView;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.CountDownButtonHelper;

public class RegisterPresenter extends APPBasePresenter<IRegisterView> implements ResultCallback, CountDownButtonHelper.OnFinishListener {

    private CountDownButtonHelper countDownHelper;

    public RegisterPresenter(Context context, CommonView mCommonView, IRegisterView icmRegisterView) {
        super(context, mCommonView, icmRegisterView);
    }

    /**
     * 注册信息是否合法
     *
     * @param phone         手机号
     * @param code          验证码
     * @param password      密码
     * @return
     */
    public boolean check(String phone, String code, String password) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            result = false;
        } else if (TextUtils.isEmpty(code)) {
            result = false;
        } else if (TextUtils.isEmpty(password)) {
            result = false;
        }
        return result;
    }

    public void sendCode(String phone, String captcha) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            // Clears what on the inherited message before the request, as LoginPresenter.sendCode
            // does.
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
            // REGISTERED selects the registration SMS, as opposed to the LOGIN value used by
            // LoginPresenter.
            params.put("smsWay", "REGISTERED");
            params.put("captcha", captcha);
            mHttpBusiness.smsVerifyCodeSend("/ymeixin/user-proxy/sms/v1/send", params.getParams(), listenner, BaseUpload.class);
        }
    }

    public void countDown(TextView textView) {
        // A new helper replaces the field on every call; this presenter is the finish listener, so
        // finish() runs when the countdown ends.
        countDownHelper = new CountDownButtonHelper(textView, "S", 60, 1);
        countDownHelper.setOnFinishListener(this);
        countDownHelper.start();
    }

    public void checkRegister(String phone, String password, String certification, String inviaterCode) {
        // Passing false validates the phone without triggering showPhotoCodeDialog. The password
        // checks then require it to be non-empty, at least 6 characters and pass isCharAndNumber,
        // in that order.
        if (checkPhone(phone, false)) {
            if (TextUtils.isEmpty(password)) {
                msg.obj = UIUtils.getString(R.string.password_empty_error);
                mCommonView.fail(msg);
            } else if (password.length() < 6) {
                msg.obj = UIUtils.getString(R.string.password_length);
                mCommonView.fail(msg);
            } else if (!Validator.isCharAndNumber(password)) {
                msg.obj = "密码只能输入字符和数字";
                mCommonView.fail(msg);
            } else if (TextUtils.isEmpty(certification)) {
                msg.obj = "请输入验证码";
                mCommonView.fail(msg);
            } else {
                // The inviter phone is optional: empty skips both checks. A non-empty value must
                // pass isMobileExact and must differ from phone, so entering your own number fails
                // with invite_code_equals_phone_error.
                if (EmptyUtils.isNotEmpty(inviaterCode)) {
                    if (!Validator.isMobileExact(inviaterCode)) {
                        msg.obj = "请输入邀请人的手机号";
                        mCommonView.fail(msg);
                        return;
                    }
                    if (inviaterCode.equals(phone)) {
                        msg.obj = UIUtils.getString(R.string.invite_code_equals_phone_error);
                        mCommonView.fail(msg);
                        return;
                    }
                }
                mvpView.checkS(phone, password, certification, inviaterCode);
            }
        }
    }


    /**
     * 产生新用户
     *
     * @param phone         手机号.
     * @param code          手机验证码
     * @param inviaterPhone 邀请人手机号,非必填
     */
    public void register(String phone, String password, String code, String inviaterPhone) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            //进行请求
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            // Only the md5 result of the password is put in params, just as in the password login.
            params.put("password", DigestUtils.md5(password));
            params.put("smsCode", code);
            // invCode is left out entirely when no inviter phone is given.
            if (EmptyUtils.isNotEmpty(inviaterPhone)) {
                params.put("invCode", inviaterPhone);//邀请人手机号
            }
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // 保存登录信息
                    LoginModel registerModel = (LoginModel) msg.obj;
                    // The session is saved under the same ticket, phone, uid and isLogin keys as
                    // the login flow. The phone saved is the phone parameter captured here, and no
                    // userName is stored.
                    PreferencesUtils.putString(context, "ticket", registerModel.getTicket());
                    PreferencesUtils.putString(context, "phone", phone);
                    PreferencesUtils.putLong(context, "uid", registerModel.getUid());
                    PreferencesUtils.putBoolean(context, "isLogin", true);

                    //请求成功的具体操作
                    mvpView.registerS();
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            mHttpBusiness.register(params.getParams(), listenner, LoginModel.class);
        }
    }


    @Override
    public void success(Message msg) {
        // Writes the ticket under preference_ticket, a different key from the ticket key that the
        // register callback above writes.
        if (msg.obj instanceof LoginModel) {
            LoginModel model = (LoginModel) msg.obj;
            PreferencesUtils.putString(context, "preference_ticket", model.getTicket());
        }
    }

    @Override
    public void other(Message msg) {

    }

    /**
     * 检测电话正确性
     *
     * @param text
     * @return
     */
    public boolean checkPhone(String text, boolean isCheckPhotoCode) {
        boolean result = false;
        if (TextUtils.isEmpty(text)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        } else if (text.length() != 11) {
            msg.obj = UIUtils.getString(R.string.phone_num_error);
            mCommonView.fail(msg);
        } else {
            if (isCheckPhotoCode) {
                mvpView.showPhotoCodeDialog();
            }
            result = true;
        }
        return result;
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
