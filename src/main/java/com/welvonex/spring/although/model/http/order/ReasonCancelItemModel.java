/*
 * A reason entry with an int id and a description; RefundItemModel holds a list of these as refund
 * reasons.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;

public class ReasonCancelItemModel implements Serializable {

    private int id;
    private String desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
