/*
 * Wraps a list of ReasonCancelItemModel under data; the getter returns the stored list itself, so
 * changes to it show here.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;
import java.util.List;

public class OrderReasonCancelModel implements Serializable {


    private List<ReasonCancelItemModel> data;

    public List<ReasonCancelItemModel> getData() {
        return data;
    }

    public void setData(List<ReasonCancelItemModel> data) {
        this.data = data;
    }
}
