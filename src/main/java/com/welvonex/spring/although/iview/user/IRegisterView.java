/*
 * Five callbacks; only checkS carries data, as four strings: phone number, name, sex and verify
 * code.
 */
package com.welvonex.spring.although.iview.user;

public interface IRegisterView {

    void sendCodeSuccess();

    void showPhotoCodeDialog();

    void timeEnd();

    void checkS(String phoneNumber, String name, String sex, String verify_code);

    void registerS();


}
