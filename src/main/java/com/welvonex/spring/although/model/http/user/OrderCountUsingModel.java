/*
 * Holds five independent int counters (commenting, paying, sharing, sold and using), each with a
 * plain getter and setter, and a counter that was never set reads as 0. Nothing links the counters
 * or computes a total.
 */
package com.welvonex.spring.although.model.http.user;

import java.io.Serializable;

public class OrderCountUsingModel implements Serializable {
    /**
     * The setters accept any int, including negatives, so a stored 0 cannot be told apart from a
     * counter that was never set.
     */
    private int commentingCount     ;
    private int payingCount         ;
    private int sharingCount        ;
    private int soldCount           ;
    private int usingCount          ;

    public int getSharingCount() {
        return sharingCount;
    }

    public void setSharingCount(int sharingCount) {
        this.sharingCount = sharingCount;
    }

    public int getCommentingCount() {
        return commentingCount;
    }

    public void setCommentingCount(int commentingCount) {
        this.commentingCount = commentingCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getUsingCount() {
        return usingCount;
    }

    public void setUsingCount(int usingCount) {
        this.usingCount = usingCount;
    }

    public int getPayingCount() {
        return payingCount;
    }

    public void setPayingCount(int payingCount) {
        this.payingCount = payingCount;
    }
}
