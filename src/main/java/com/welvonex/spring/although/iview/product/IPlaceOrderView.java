/*
 * Declares two callbacks: productDetailGet receives a ProductContentModel and orderBasicAddS a
 * MyOrderModel.
 */
package com.welvonex.spring.although.iview.product;

import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

public interface IPlaceOrderView {
    void productDetailGet(ProductContentModel productContentModel);
    void orderBasicAddS(MyOrderModel myOrderModel);
}
