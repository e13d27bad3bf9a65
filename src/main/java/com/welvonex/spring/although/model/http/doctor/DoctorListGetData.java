/*
 * One page of a doctor list: a content list of DoctorListGetContent entries and an int
 * totalElements.
 */
package com.welvonex.spring.although.model.http.doctor;

import java.io.Serializable;
import java.util.List;

public class DoctorListGetData implements Serializable {

    private List<DoctorListGetContent> content;
    /**
     * Stored apart from content and never compared with content.size(); it is 0 when unset.
     */
    private int totalElements;

    public List<DoctorListGetContent> getContent() {
        return content;
    }

    public void setContent(List<DoctorListGetContent> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
