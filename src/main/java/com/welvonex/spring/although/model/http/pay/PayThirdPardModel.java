/*
 * Holds a single String, data, which is null until set and not checked here.
 */
package com.welvonex.spring.although.model.http.pay;

import java.io.Serializable;

/**
 * data is the Alipay order string.
 */
public class PayThirdPardModel implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
