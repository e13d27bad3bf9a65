/*
 * Wraps a single MyOrderModel under data; CancelOrderData holds a list of these.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;

public class CancelOrderModel implements Serializable {
    /**
     * Package-private with no initial value, so it is null until set.
     */
    MyOrderModel data;

    public MyOrderModel getData() {
        return data;
    }

    public void setData(MyOrderModel data) {
        this.data = data;
    }
}
