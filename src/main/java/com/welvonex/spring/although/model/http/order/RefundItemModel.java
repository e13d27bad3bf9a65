/*
 * Holds the list of refund reasons, each a ReasonCancelItemModel with an id and a description;
 * null until set.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;
import java.util.List;

public class RefundItemModel implements Serializable {

    private List<ReasonCancelItemModel> reasonRefunds;

    public List<ReasonCancelItemModel> getReasonRefunds() {
        return reasonRefunds;
    }

    public void setReasonRefunds(List<ReasonCancelItemModel> reasonRefunds) {
        this.reasonRefunds = reasonRefunds;
    }
}
