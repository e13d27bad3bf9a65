/*
 * Declares three callbacks: a list of ReasonCancelItemModel with an isCancel flag, a MyOrderModel
 * paired with OrderTimes, and a no-argument orderUpdateStatusSuccess.
 */
package com.welvonex.spring.although.iview.product;

import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderTimes;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;

import java.util.List;

public interface IOrderDetailView {
    void orderReasonCancel(List<ReasonCancelItemModel> list, boolean isCancel);
    void orderDetailGet(MyOrderModel myOrderModel, OrderTimes orderTimes);
    void orderUpdateStatusSuccess();

}
