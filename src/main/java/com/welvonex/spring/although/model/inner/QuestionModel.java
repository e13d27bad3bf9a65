/*
 * Holds one question title and an int isPhoneCall flag as a serializable bean. The accessors are
 * getQestionTitle and setQestionTitle, and any mapping by name must use that exact spelling.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class QuestionModel implements Serializable {

    private String qestionTitle;
    private int isPhoneCall;

    public String getQestionTitle() {
        return qestionTitle;
    }

    public void setQestionTitle(String qestionTitle) {
        this.qestionTitle = qestionTitle;
    }

    public int getIsPhoneCall() {
        return isPhoneCall;
    }

    public void setIsPhoneCall(int isPhoneCall) {
        this.isPhoneCall = isPhoneCall;
    }
}
