/*
 * Pairs an int type with the text shown for one gender choice. toString returns that text, so a
 * picker that calls toString shows it directly, and it returns null when sex is null.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class SexModel implements Serializable {

    private int type;
    private String sex;

    public SexModel(int type, String sex) {
        this.type = type;
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The text an options picker shows.
     */
    @Override
    public String toString() {
        return sex;
    }
}
