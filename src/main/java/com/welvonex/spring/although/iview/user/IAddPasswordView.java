/*
 * Two callbacks: one passes two password strings, the other carries no data.
 */
package com.welvonex.spring.although.iview.user;

public interface IAddPasswordView {
    void checkSuccess(String password1, String password2);

    void updateSuccess();
}
