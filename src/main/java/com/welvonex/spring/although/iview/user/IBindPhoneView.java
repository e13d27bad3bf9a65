/*
 * Four callbacks, all without arguments, so none carries data back.
 */
package com.welvonex.spring.although.iview.user;

public interface IBindPhoneView {
    void sendCodeSuccess();

    void timeEnd();

    void bindSuccess();

    void showPhotoCodeDialog();
}
