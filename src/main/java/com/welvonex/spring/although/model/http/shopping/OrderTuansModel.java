package com.welvonex.spring.although.model.http.shopping;

import com.welvonex.spring.although.model.http.order.MyOrderModel;

/**
 * An open group-buy of a product: the founder's order, with the founder.
 */
public class OrderTuansModel extends MyOrderModel {

    private FounderInfoModel founderInfo;

    public FounderInfoModel getFounderInfo() {
        return founderInfo;
    }

    public void setFounderInfo(FounderInfoModel founderInfo) {
        this.founderInfo = founderInfo;
    }
}
