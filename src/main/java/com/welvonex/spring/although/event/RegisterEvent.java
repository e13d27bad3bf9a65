package com.welvonex.spring.although.event;

/**
 * Carries the code of a WeChat sign-in back to the login screen.
 */
public class RegisterEvent {
    private String wxCode;

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
