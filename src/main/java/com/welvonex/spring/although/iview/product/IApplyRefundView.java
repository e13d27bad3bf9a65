/*
 * Declares two callbacks: one receives a RefundReasonData with a list of RefundItemModel, the
 * other takes no arguments.
 */
package com.welvonex.spring.although.iview.product;

import com.welvonex.spring.although.model.http.order.RefundItemModel;
import com.welvonex.spring.although.model.http.order.RefundReasonData;

import java.util.List;

public interface IApplyRefundView {
    void orderReasonRefund(RefundReasonData refundReasonData, List<RefundItemModel> list);
    void orderUpdateStatusSuccess();

}
