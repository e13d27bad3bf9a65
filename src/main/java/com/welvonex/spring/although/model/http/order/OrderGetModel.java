/*
 * Wraps a list of MyOrderModel orders under content; the getter returns the stored list itself.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;
import java.util.List;

public class OrderGetModel implements Serializable {

    private List<MyOrderModel> content;

    public List<MyOrderModel> getContent() {
        return content;
    }

    public void setContent(List<MyOrderModel> content) {
        this.content = content;
    }
}
