/*
 * Five callbacks; only forgetPwd carries data: phone, code and new password strings.
 */
package com.welvonex.spring.although.iview.user;

public interface IForgetPasswordView {

    void verCodeSuccess();

    void timeEnd();

    void forgetPwd(String phone, String code, String newPassword);

    void success();

    void showPhotoCodeDialog();

}
