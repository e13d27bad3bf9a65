/*
 * Holds one long value per order event: creation, payment, refund, refunding, tuan, use,
 * cancellation, completion and comment. Each is a plain field with a getter and setter and no
 * checks. An unset event reads as 0, indistinguishable from a stored 0, and the class imposes no
 * order between the values.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;

/**
 * createTime duplicates the same-named field of MyOrderModel; setting one does not update the
 * other.
 */
public class OrderTimes implements Serializable {
    //付款之后时间
    private long paidTime;
    //订单创建时间
    private long createTime;
    //退款的时间
    private long refundTime;
    //退款中的时间
    private long refundingTime;
    //拼团的时间
    private long tuanTime;
    //使用的时间
    private long usedTime;
    //取消的时间
    private long cancelTime;
    //订单完成的时间
    private long doneTime;
    //评论时间
    private long commentTime;

    /**
     * The accessor pairs below follow a different order from the fields, so match them by name.
     */
    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDoneTime() {
        return doneTime;
    }

    public void setDoneTime(long doneTime) {
        this.doneTime = doneTime;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getRefundingTime() {
        return refundingTime;
    }

    public void setRefundingTime(long refundingTime) {
        this.refundingTime = refundingTime;
    }

    public long getTuanTime() {
        return tuanTime;
    }

    public void setTuanTime(long tuanTime) {
        this.tuanTime = tuanTime;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }
}
