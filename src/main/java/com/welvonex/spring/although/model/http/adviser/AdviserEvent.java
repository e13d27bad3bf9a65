/*
 * Wraps a list of events in an answer that extends BaseUpload; events stays null until setEvents
 * is called.
 */
package com.welvonex.spring.although.model.http.adviser;

import com.galmeno.base.model.BaseUpload;

import java.util.ArrayList;

public class AdviserEvent extends BaseUpload {

    private ArrayList<EventsModel> events;

    public ArrayList<EventsModel> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<EventsModel> events) {
        this.events = events;
    }
}
