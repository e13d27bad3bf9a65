/*
 * Wraps one RelatedDrugsGetData under data, so the related drugs list is reached through
 * getData().getContent().
 */
package com.welvonex.spring.although.model.http.drugs;

import java.io.Serializable;

public class RelatedDrugsListGet  implements Serializable {
    RelatedDrugsGetData data;

    public RelatedDrugsGetData getData() {
        return data;
    }

    public void setData(RelatedDrugsGetData data) {
        this.data = data;
    }
}
