/*
 * Holds a list of int tag ids; getTagIds returns the stored list itself, which is null until
 * setTagIds is called.
 */
package com.welvonex.spring.although.model.http.adviser;

import java.io.Serializable;
import java.util.List;

public class AdviserUserGetModel implements Serializable {

    private List<Integer> tagIds;

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }
}
