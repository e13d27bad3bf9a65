/*
 * Callback contract handing a view one list of ticket content entries.
 */
package com.welvonex.spring.although.iview.setting;

import com.welvonex.spring.although.model.http.ticket.TicketContent;

import java.util.List;

public interface ICardTicketView {

    void userCouponList(List<TicketContent> ticketContentList);

}
