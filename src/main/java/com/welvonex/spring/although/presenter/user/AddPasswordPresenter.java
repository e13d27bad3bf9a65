/*
 * Sets a first password for the user in two steps. checkPassword runs a chain of validations,
 * reports the first failure through mCommonView.fail and stops there, and calls checkSuccess only
 * when every check passes. addPassword then hashes the confirmed password with MD5, posts it, and
 * calls updateSuccess on success.
 */
package com.welvonex.spring.although.presenter.user;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.DigestUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.Validator;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.user.IAddPasswordView;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class AddPasswordPresenter extends APPBasePresenter<IAddPasswordView> {
    public AddPasswordPresenter(Context context, CommonView mCommonView, IAddPasswordView mvpView) {
        super(context, mCommonView, mvpView);
    }

    /**
     * The checks run in a fixed order: emptiness and allowed characters for each field, then
     * length for both, then equality. For example, "abc12" and "abc123" fail the length check
     * before any mismatch is reported, because "abc12" has only 5 characters.
     */
    public void checkPassword(String newPassword, String reNewPassword) {
        if(EmptyUtils.isEmpty(newPassword)){
            msg.obj = "请输入新密码";
            mCommonView.fail(msg);
            return;
        }
        if(!Validator.isCharAndNumber(newPassword)){
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
            return;
        }
        if(EmptyUtils.isEmpty(reNewPassword)){
            msg.obj = "请输入确认密码";
            mCommonView.fail(msg);
            return;
        }
        if(!Validator.isCharAndNumber(reNewPassword)){
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
            return;
        }
        if(newPassword.length() < 6 || reNewPassword.length() < 6){
            msg.obj = UIUtils.getString(R.string.password_length);
            mCommonView.fail(msg);
            return;
        }

        // Together with the check above, accepted lengths are 6 to 20 inclusive, so a 21-character
        // entry stops here.
        if(newPassword.length() >20 || reNewPassword.length() > 20){
            msg.obj = "密码的字符长度不能超过二十位";
            mCommonView.fail(msg);
            return;
        }

        if(!newPassword.equals(reNewPassword)){
            msg.obj = "密码不一致";
            mCommonView.fail(msg);
            return;
        }
        mvpView.checkSuccess(newPassword,reNewPassword);


    }

    public void addPassword(String newPassword, String reNewPassword) {
        if(isHaveInterNet()){
            HttpUploadParams params = new HttpUploadParams(context);
            // Only reNewPassword is hashed and sent. After checkPassword has passed, both fields
            // are equal, so the choice makes no difference in that case.
            String md5Password = DigestUtils.md5(reNewPassword);
            params.put("password",md5Password);
            ResultCallbackIm im = new ResultCallbackIm(){
                @Override
                public void success(Message msg) {
                    mvpView.updateSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im,mCommonView);
            mHttpBusiness.passwordAddNew(params.getParams(),listener,BaseUpload.class);
        }
    }
}
