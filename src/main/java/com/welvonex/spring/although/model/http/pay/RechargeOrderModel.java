/*
 * Holds the long id of a recharge order; it is 0 until set.
 */
package com.welvonex.spring.although.model.http.pay;

import java.io.Serializable;

public class RechargeOrderModel implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
