/*
 * Data holder posted on the event bus. type is 0 and model is null unless a sender sets them, so
 * receivers should check model before use.
 */
package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.order.MyOrderModel;

/**
 * Carries an order and what happened to it (type).
 */
public class OrderEvent {
    private int type;
    private MyOrderModel model;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyOrderModel getModel() {
        return model;
    }

    public void setModel(MyOrderModel model) {
        this.model = model;
    }
}
