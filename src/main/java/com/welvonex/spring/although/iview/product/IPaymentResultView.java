/*
 * A single callback, orderDetailGet, receives one MyOrderModel.
 */
package com.welvonex.spring.although.iview.product;

import com.welvonex.spring.although.model.http.order.MyOrderModel;

public interface IPaymentResultView {
    void orderDetailGet(MyOrderModel myOrderModel);
}
