/*
 * Wraps one RechargeOrderModel under data; getData returns null until setData has been called.
 */
package com.welvonex.spring.although.model.http.pay;

import java.io.Serializable;

public class OrderGetModel implements Serializable {

    private RechargeOrderModel data;

    public RechargeOrderModel getData() {
        return data;
    }

    public void setData(RechargeOrderModel data) {
        this.data = data;
    }
}
