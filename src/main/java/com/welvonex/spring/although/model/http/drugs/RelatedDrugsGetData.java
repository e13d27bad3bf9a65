/*
 * Holds a list of RelatedDrugsListGetContent entries behind a plain getter and setter, and is the
 * data part that RelatedDrugsListGet wraps.
 */
package com.welvonex.spring.although.model.http.drugs;

import java.io.Serializable;
import java.util.List;

public class RelatedDrugsGetData implements Serializable {
    List<RelatedDrugsListGetContent> content;

    public List<RelatedDrugsListGetContent> getContent() {
        return content;
    }

    public void setContent(List<RelatedDrugsListGetContent> content) {
        this.content = content;
    }
}
