/*
 * Event carrying a list of MyOrderModel orders; the setter stores the given list reference without
 * copying it.
 */
package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.order.MyOrderModel;

import java.util.List;

public class OrderPayEvent {

    private List<MyOrderModel> models;

    public List<MyOrderModel> getModels() {
        return models;
    }

    public void setModels(List<MyOrderModel> models) {
        this.models = models;
    }
}
