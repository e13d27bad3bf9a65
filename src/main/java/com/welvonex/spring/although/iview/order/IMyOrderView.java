/*
 * A single callback, showContent, receives a list of MyOrderModel.
 */
package com.welvonex.spring.although.iview.order;

import com.welvonex.spring.although.model.http.order.MyOrderModel;

import java.util.List;

public interface IMyOrderView {
    void showContent(List<MyOrderModel> list);
}
