/*
 * Six login-view callbacks: two deliver a LoginModel, two pass a pair of strings, and two take no
 * arguments.
 */
package com.welvonex.spring.although.iview.user;

import com.welvonex.spring.although.model.http.user.LoginModel;

public interface ILoginView {
    void loginSuccess(LoginModel loginModel);

    void sendCodeSuccess();

    void timeEnd();

    void login(String account, String password);

    void phoneQuickLogin(String name, String phone);

    void wxLogin(LoginModel loginModel);

}
