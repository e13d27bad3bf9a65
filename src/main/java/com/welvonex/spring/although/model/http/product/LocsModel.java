/*
 * Holds a single location name under sname, a String that is null until set.
 */
package com.welvonex.spring.although.model.http.product;

import java.io.Serializable;

public class LocsModel implements Serializable {

    private String sname;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
