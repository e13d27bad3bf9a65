/*
 * Wraps one OrderGetModel under data, the same one-field holder shape as CancelOrderModel and
 * OrderDetailModel.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;

public class DataOrderModel implements Serializable {

    private OrderGetModel data;

    public OrderGetModel getData() {
        return data;
    }

    public void setData(OrderGetModel data) {
        this.data = data;
    }

}
