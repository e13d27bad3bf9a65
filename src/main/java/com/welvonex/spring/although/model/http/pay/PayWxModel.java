/*
 * Wraps one WeiXinAppReqModel under data; getData returns null until setData has been called.
 */
package com.welvonex.spring.although.model.http.pay;

import java.io.Serializable;

public class PayWxModel implements Serializable {

    private WeiXinAppReqModel data;

    public WeiXinAppReqModel getData() {
        return data;
    }

    public void setData(WeiXinAppReqModel data) {
        this.data = data;
    }
}
