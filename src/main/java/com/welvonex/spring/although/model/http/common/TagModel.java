/*
 * Pairs a String value with an int id; its only constructor takes both, so the class has no
 * no-argument constructor.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

public class TagModel implements Serializable {

    private String value;
    private int id;

    public TagModel(String value, int id) {
        this.value = value;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
