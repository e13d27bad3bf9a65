/*
 * Wraps a list of CancelOrderModel entries; each entry wraps one MyOrderModel, so an order is
 * reached through two data levels.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;
import java.util.List;

public class CancelOrderData implements Serializable {
    /**
     * Package-private, so code in the same package can replace it without calling the setter.
     */
    List<CancelOrderModel> data;

    public List<CancelOrderModel> getData() {
        return data;
    }

    public void setData(List<CancelOrderModel> data) {
        this.data = data;
    }
}
