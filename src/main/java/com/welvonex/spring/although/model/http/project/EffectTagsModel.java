/*
 * Holds the name of one effect tag as a String, null until set.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;

public class EffectTagsModel implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
