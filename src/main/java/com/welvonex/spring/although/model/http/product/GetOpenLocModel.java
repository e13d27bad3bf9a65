/*
 * Holds a list of LocsModel under locs; the nested LocsBean class is empty and the list does not
 * use it.
 */
package com.welvonex.spring.although.model.http.product;

import java.io.Serializable;
import java.util.List;

public class GetOpenLocModel implements Serializable {


    private List<LocsModel> locs;

    public List<LocsModel> getLocs() {
        return locs;
    }

    public void setLocs(List<LocsModel> locs) {
        this.locs = locs;
    }

    public static class LocsBean {
    }
}
