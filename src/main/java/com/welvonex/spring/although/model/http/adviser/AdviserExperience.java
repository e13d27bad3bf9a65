/*
 * BaseUpload subclass carrying an ArrayList of EventsModel entries, null until set.
 */
package com.welvonex.spring.although.model.http.adviser;

import com.galmeno.base.model.BaseUpload;

import java.util.ArrayList;

public class AdviserExperience extends BaseUpload{
    private ArrayList<EventsModel> experiences;

    public ArrayList<EventsModel> getExperiences() {
        return experiences;
    }

    /**
     * Stores the caller's list itself, so later edits to it show through the getter.
     */
    public void setExperiences(ArrayList<EventsModel> experiences) {
        this.experiences = experiences;
    }
}
