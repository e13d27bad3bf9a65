/*
 * BaseUpload subclass carrying a single userServiceAgreement string, null on a fresh instance
 * until set.
 */
package com.welvonex.spring.although.model.http.common;

import com.galmeno.base.model.BaseUpload;

public class GetUrlModel extends BaseUpload {

    private String userServiceAgreement;

    public String getUserServiceAgreement() {
        return userServiceAgreement;
    }

    public void setUserServiceAgreement(String userServiceAgreement) {
        this.userServiceAgreement = userServiceAgreement;
    }
}
