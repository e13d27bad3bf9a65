/*
 * Validates the old, new and confirmation passwords entered on a change-password screen, then
 * sends them to the server as MD5 digests. checkPassword runs a chain of checks and reports only
 * the first failure, by putting a message into the inherited msg object and passing it to
 * mCommonView.fail. Only when every check passes does it call mvpView.checkSuccess. updatePassword
 * does no validation of its own, so the caller decides whether checkPassword runs first; a
 * successful reply reaches the view through updateSuccess.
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
import com.welvonex.spring.although.iview.user.IUpdatePasswordView;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class UpdatePasswordPresenter extends APPBasePresenter<IUpdatePasswordView> {

    public UpdatePasswordPresenter(Context context, CommonView mCommonView, IUpdatePasswordView iUpdatePasswordView) {
        super(context, mCommonView, iUpdatePasswordView);
    }

    /**
     * @note 验证
     */
    public void checkPassword(String oldPassword, String confirmPassword, String newPassword) {
        // The checks run in a fixed order and stop at the first failure, so only one message is
        // shown. For example, an empty old password together with mismatched new passwords reports
        // only the old-password prompt.
        if (EmptyUtils.isEmpty(oldPassword)) {
            msg.obj = "请输入旧密码";
            mCommonView.fail(msg);
        } else if (EmptyUtils.isEmpty(confirmPassword)) {
            msg.obj = "请输入新密码";
            mCommonView.fail(msg);
        } else if (!Validator.isCharAndNumber(confirmPassword)) {
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
        } else if (EmptyUtils.isEmpty(newPassword)) {
            msg.obj = "请输入确认密码";
            mCommonView.fail(msg);
        } else if (confirmPassword.length() < 6 || newPassword.length() < 6) {
            msg.obj = UIUtils.getString(R.string.password_length);
            mCommonView.fail(msg);
        } else if (!Validator.isCharAndNumber(newPassword)) {
            msg.obj = "密码只能输入字符和数字";
            mCommonView.fail(msg);
        } else if (!confirmPassword.equals(newPassword)) {
            msg.obj = "密码不一致";
            mCommonView.fail(msg);
        } else {
            // All three values are passed on unchanged and in the same order as they were
            // received.
            mvpView.checkSuccess(oldPassword, confirmPassword, newPassword);
        }
    }

    /**
     * @note 请求接口
     */
    public void updatePassword(String oldPassword, String confirmPassword, String newPassword) {
        // With no network, nothing is sent and the view gets no callback from this method.
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            // Each value is hashed before sending; oldPassword goes under "password", newPassword
            // under "newPassword" and confirmPassword under "reNewPassword".
            params.put("password", DigestUtils.md5(oldPassword));
            params.put("newPassword", DigestUtils.md5(newPassword));
            params.put("reNewPassword", DigestUtils.md5(confirmPassword));
            // Only success is overridden here; any other outcome is left to ResultCallbackIm and
            // to the BaseRequestListener built with mCommonView.
            ResultCallbackIm resultCallbackIm = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.updateSuccess();
                }
            };
            BaseRequestListener requestCallBack = new BaseRequestListener(resultCallbackIm, mCommonView);
            // The reply is parsed as BaseUpload, and its contents are not read; reaching success
            // is all the view is told.
            mHttpBusiness.updatePassword(params.getParams(), requestCallBack, BaseUpload.class);
        }
    }

}
