/*
 * Resets a forgotten password by phone. checkFPwd validates the phone, SMS code and password, and
 * hands them back to the view's forgetPwd. sendCode requests an SMS code with the captcha, and
 * forgetPwd posts the phone, the MD5-hashed password and the code. Each request sets the shared
 * msg.what to 0 or 1, which the ResultCallback success method reads to pick the view call. The
 * requests themselves use anonymous callbacks that call the view directly.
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
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.Validator;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.callback.ResultCallback;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.user.IForgetPasswordView;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.CountDownButtonHelper;

public class ForgetPasswordPresenter extends APPBasePresenter<IForgetPasswordView> implements ResultCallback, CountDownButtonHelper.OnFinishListener {
    private CountDownButtonHelper countDownHelper;

    public ForgetPasswordPresenter(Context context, CommonView mCommonView, IForgetPasswordView mvpView) {
        super(context, mCommonView, mvpView);
    }

    /**
     * Stops at the first failure, checking the phone, then the code, then the password for
     * emptiness, a length of at least 6 and allowed characters. Unlike AddPasswordPresenter, there
     * is no upper length limit and no confirmation field. For example, an empty code together with
     * an empty password reports only the code error.
     */
    public void checkFPwd(String phone, String password, String verCode) {
        if (TextUtils.isEmpty(phone)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            msg.obj = UIUtils.getString(R.string.ver_empty_error);
            mCommonView.fail(msg);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            msg.obj = UIUtils.getString(R.string.password_empty_error);
            mCommonView.fail(msg);
            return;
        }
        if (password.length() < 6) {
            msg.obj = UIUtils.getString(R.string.password_length);
            mCommonView.fail(msg);
            return;
        }
        if (!Validator.isCharAndNumber(password)) {
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
            return;
        }
        mvpView.forgetPwd(phone, password, verCode);
    }

    public void sendCode(String phone, String captcha) {
        if (isHaveInterNet()) {
            // Marks the pending request as the code send, for the success method below.
            msg.what = 0;
            BaseRequestListener listener = new BaseRequestListener(new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.verCodeSuccess();
                }
            },  mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            // "FORGOT" sets this request apart from the binding screen's "REGISTERED" on the same
            // send path.
            params.put("smsWay", "FORGOT");
            params.put("captcha", captcha);
            mHttpBusiness.smsVerifyCodeSend("/ymeixin/user-proxy/sms/v1/send", params.getParams(), listener, BaseUpload.class);
        }
    }

    public void forgetPwd(String phone, String password, String verCode) {
        if (isHaveInterNet()) {
            // Marks the pending request as the password reset.
            msg.what = 1;
            BaseRequestListener listener = new BaseRequestListener(new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.success();
                }
            },  mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            // Only the password is hashed with MD5, as in AddPasswordPresenter; the phone and code
            // are sent as entered.
            params.put("newPassword", DigestUtils.md5(password));
            params.put("smsCode", verCode);
            mHttpBusiness.userLogin("/ymeixin/user-proxy/user/v1/password/forget", params.getParams(), listener, BaseUpload.class);
        }
    }

    public void countDown(TextView registerCode) {
        // Same countdown setup as the binding screen; calling again replaces the helper held in
        // countDownHelper.
        this.countDownHelper = new CountDownButtonHelper(registerCode, "S", 60, 1);
        countDownHelper.setOnFinishListener(this);
        countDownHelper.start();
    }

    /**
     * Reads the presenter's own msg, not the msg parameter. A what other than 0 or 1 matches no
     * case, and nothing happens.
     */
    @Override
    public void success(Message msg) {
        // the last request sent set this.msg.what: 0 = code sent, 1 = password reset
        switch (this.msg.what) {
            case 0:
                mvpView.verCodeSuccess();
                break;
            case 1:
                mvpView.success();
                break;
        }
    }

    @Override
    public void other(Message msg) {

    }

    /**
     * Only emptiness is checked here, not the 11-character rule of the binding screen. A non-empty
     * phone opens the image-code dialog.
     */
    public void checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        } else {
            mvpView.showPhotoCodeDialog();
        }

    }

    @Override
    public void finish() {
        // Skips timeEnd when EmptyUtils reports the view as empty at the moment the countdown
        // ends.
        if (EmptyUtils.isNotEmpty(mvpView)) {
            mvpView.timeEnd();
        }
    }
}
