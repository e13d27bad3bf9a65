/*
 * Pairs a tag id with an int type as a serializable bean; both stay 0 until set, so 0 cannot mark
 * an unset value.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class PatientTagsModel implements Serializable {

    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
