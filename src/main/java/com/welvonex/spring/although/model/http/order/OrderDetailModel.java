/*
 * Pairs one MyOrderModel with an OrderTimes; MyOrderModel also has its own orderTimes field, and
 * the two are set independently.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;

public class OrderDetailModel implements Serializable {

    private MyOrderModel data;
    private OrderTimes orderTimes;

    public OrderTimes getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(OrderTimes orderTimes) {
        this.orderTimes = orderTimes;
    }

    public MyOrderModel getData() {
        return data;
    }

    public void setData(MyOrderModel data) {
        this.data = data;
    }
}
