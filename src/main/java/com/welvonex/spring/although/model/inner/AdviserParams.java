/*
 * Collects the answers of the adviser questionnaire as a serializable bean: a list of tag ids, one
 * event id with a free-text description, and an experience id.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;
import java.util.List;

/**
 * Answers of the adviser questionnaire; eventId -1 means none chosen.
 */
public class AdviserParams implements Serializable {

    /**
     * tagIds stays null until set, so readers must handle a null list as well as an empty one.
     */
    private List<Integer> tagIds;
    /**
     * Starts at -1 instead of Java's default 0, so an unset event is not confused with an event id
     * of 0.
     */
    private int eventId = -1;
    private String eventDesc;
    private int experienceId;

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }
}
