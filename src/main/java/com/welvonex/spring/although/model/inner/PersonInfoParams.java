/*
 * Holds one person record together with a list of tag models as a single Serializable value. Both
 * fields start null and are read and written only through plain accessors.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;
import java.util.List;

public class PersonInfoParams implements Serializable {
    private UploadPersonModel patientInfo;
    private List<TagsModel> patientTags;

    public UploadPersonModel getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(UploadPersonModel patientInfo) {
        this.patientInfo = patientInfo;
    }

    public List<TagsModel> getPatientTags() {
        return patientTags;
    }

    public void setPatientTags(List<TagsModel> patientTags) {
        this.patientTags = patientTags;
    }
}
