/*
 * Event carrying a list of OrderTuansModel group orders; the list reference is stored as given,
 * without copying.
 */
package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;

import java.util.List;

public class TuanTimeEvent {
    private List<OrderTuansModel> models;

    public List<OrderTuansModel> getModels() {
        return models;
    }

    public void setModels(List<OrderTuansModel> models) {
        this.models = models;
    }
}
