/*
 * Drives the phone-binding screen: it validates the phone and SMS code, requests an SMS code, runs
 * the resend countdown and posts the binding. A successful bind stores the returned ticket, the
 * phone, the uid and a logged-in flag in preferences before telling the view. The presenter is
 * also its own ResultCallback and countdown finish listener, so the end of the countdown reaches
 * the view through finish.
 */
package com.welvonex.spring.although.presenter.user;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.callback.ResultCallback;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.user.IBindPhoneView;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.CountDownButtonHelper;

public class BindPhontPresenter extends APPBasePresenter<IBindPhoneView> implements ResultCallback, CountDownButtonHelper.OnFinishListener {

    /**
     * Set only by countDown, and each call replaces the previous helper.
     */
    private CountDownButtonHelper countDownHelper;
    public BindPhontPresenter(Context context, CommonView mCommonView, IBindPhoneView mvpView) {
        super(context, mCommonView, mvpView);
    }

    /**
     * Returns false if any of the three strings is null or empty, without reporting anything to
     * the view, unlike checkPhone and checkBindPhone.
     */
    public boolean check(String phone, String code, String password) {
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)
                ||TextUtils.isEmpty(password)){
            return false;
        }
        return true;
    }

    public void sendCode(final String phone, String captcha) {
        if(isHaveInterNet()){
            mCommonView.showProgress();
            // Sets the shared msg.what to 0 before the request; the anonymous success callback
            // here does not read it.
            msg.what = 0;
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.sendCodeSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im,mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone",phone);
            // The "REGISTERED" smsWay tags this code request; ForgetPasswordPresenter sends
            // "FORGOT" to the same path.
            params.put("smsWay","REGISTERED");
            params.put("captcha",captcha);
            mHttpBusiness.smsVerifyCodeSend("/ymeixin/user-proxy/sms/v1/send",params.getParams(),listener, BaseUpload.class);
        }
    }

    public void countDown(TextView registerCode){
        // Starts a countdown on the given TextView with "S", 60 and 1. When it ends, finish below
        // calls timeEnd on the view.
        countDownHelper =new CountDownButtonHelper(registerCode,"S",60,1);
        countDownHelper.setOnFinishListener(this);
        countDownHelper.start();
    }
    /**
     * Runs checkPhone without opening the code dialog, then requires a non-empty code. It returns
     * true only when both pass, and each failure is reported once through mCommonView.fail.
     */
    public boolean checkBindPhone(String name, String ver) {
        boolean isCheck = false;
        if(checkPhone(name,false)){
            if(TextUtils.isEmpty(ver)){
                msg.obj = UIUtils.getString(R.string.ver_empty_error);
                mCommonView.fail(msg);
            }else{
                isCheck = true;
            }
        }

        return isCheck;
    }

    public void bindPhone(final String phone, String code) {
        if(isHaveInterNet()) {
            mCommonView.showProgress();
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("phone", phone);
            params.put("smsCode", code);
            ResultCallbackIm im = new ResultCallbackIm(){
                @Override
                public void success(Message msg) {
                    // The reply is cast to LoginModel, the class passed to bindPhone below. Its
                    // ticket and uid are stored along with the phone captured from the argument,
                    // which is why phone is final.
                    LoginModel registerModel = (LoginModel) msg.obj;
                    PreferencesUtils.putString(context,"ticket",registerModel.getTicket());
                    PreferencesUtils.putString(context,"phone",phone);
                    PreferencesUtils.putLong(context,"uid",registerModel.getUid());
                    PreferencesUtils.putBoolean(context,"isLogin",true);
                    mvpView.bindSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im,mCommonView);
            mHttpBusiness.bindPhone(params.getParams(),listener,LoginModel.class);
        }
    }

    /**
     * Stores the ticket under "preference_ticket" only when msg.obj is a LoginModel, and ignores
     * other objects. The request methods here pass their own anonymous callbacks rather than this
     * one.
     */
    @Override
    public void success(Message msg) {
        if( msg.obj instanceof  LoginModel){
            LoginModel model =(LoginModel) msg.obj;
            PreferencesUtils.putString(context,"preference_ticket",model.getTicket());
        }
    }

    /**
     * A phone passes when it is non-empty and exactly 11 characters long. Only the length is
     * checked, so "1234567890a" passes. With isPhotoCode true, the view is asked to show the
     * image-code dialog before true is returned.
     */
    public boolean checkPhone(String name,boolean isPhotoCode){
        boolean isCheck = false;
        if(TextUtils.isEmpty(name)){
            msg.obj = UIUtils.getString(R.string.account_empty_error);
            mCommonView.fail(msg);
        }else if(name.length()!=11){
            msg.obj = UIUtils.getString(R.string.phone_num_error);
            mCommonView.fail(msg);
        }else{
            if(isPhotoCode){
                mvpView.showPhotoCodeDialog();
            }
            isCheck = true;
        }
        return isCheck;
    }


    @Override
    public void other(Message msg) {

    }

    @Override
    public void finish() {
        // Skips timeEnd when EmptyUtils reports the view as empty at the moment the countdown
        // ends.
        if(EmptyUtils.isNotEmpty(mvpView)){
            mvpView.timeEnd();
        }
    }
}
