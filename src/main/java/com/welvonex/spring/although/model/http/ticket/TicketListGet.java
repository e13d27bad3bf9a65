/*
 * Holds one TicketData under userCoupons, which is null until setUserCoupons stores one.
 */
package com.welvonex.spring.although.model.http.ticket;

import java.io.Serializable;

public class TicketListGet implements Serializable {


    /**
     * The field has package access, so classes in this package can read or assign it without the
     * accessors.
     */
    TicketData userCoupons;

    public TicketData getUserCoupons() {
        return userCoupons;
    }

    public void setUserCoupons(TicketData userCoupons) {
        this.userCoupons = userCoupons;
    }
}
