/*
 * One event with an int id, a description and a time kept as text, all serializable so the event
 * can be passed as a whole.
 */
package com.welvonex.spring.although.model.http.adviser;

import java.io.Serializable;

public class EventsModel implements Serializable {

    private int id;
    private String desc;
    /**
     * Kept as a String and never parsed, so any format is stored as is; toString returns it
     * unchanged, including null when it was never set.
     */
    private String eventTime;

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

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * The text an options picker shows for this event.
     */
    @Override
    public String toString() {
        return eventTime;
    }
}
