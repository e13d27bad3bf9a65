/*
 * Two callbacks: one passes three password strings, the other carries no data.
 */
package com.welvonex.spring.although.iview.user;

public interface IUpdatePasswordView {
    void checkSuccess(String oldPwd, String newPwd1, String newPwd2);

    void updateSuccess();
}
