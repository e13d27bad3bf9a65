/*
 * Wraps a list of TicketContent entries as one serializable content list; it stays null until
 * setContent stores a list, and the same reference is returned.
 */
package com.welvonex.spring.although.model.http.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketData implements Serializable {

    private List<TicketContent> content;

    public List<TicketContent> getContent() {
        return content;
    }

    public void setContent(List<TicketContent> content) {
        this.content = content;
    }
}
