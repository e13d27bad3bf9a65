/*
 * Extends BaseUpload with three lists of SubItemMenuModel tags (usedTags, wannaTags, patientTags)
 * and one UploadPersonModel. Each is held by reference: its setter stores the given object and its
 * getter returns that same object, null until set. Because nothing copies these objects, changing
 * a list obtained from a getter changes this model's state.
 */
package com.welvonex.spring.although.model.http.user;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;

import java.util.List;

public class PersonInfoModel extends BaseUpload {




    /**
     * usedTags and wannaTags have package access, unlike patientTags and patientInfo, so code in
     * this package can set them without going through the setters.
     */
    List<SubItemMenuModel> usedTags;

    public List<SubItemMenuModel> getUsedTags() {
        return usedTags;
    }

    public void setUsedTags(List<SubItemMenuModel> usedTags) {
        this.usedTags = usedTags;
    }

    public List<SubItemMenuModel> getWannaTags() {
        return wannaTags;
    }

    public void setWannaTags(List<SubItemMenuModel> wannaTags) {
        this.wannaTags = wannaTags;
    }

    List<SubItemMenuModel> wannaTags;

    public UploadPersonModel getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(UploadPersonModel patientInfo) {
        this.patientInfo = patientInfo;
    }

    private UploadPersonModel patientInfo;

    public List<SubItemMenuModel> getPatientTags() {
        return patientTags;
    }

    public void setPatientTags(List<SubItemMenuModel> patientTags) {
        this.patientTags = patientTags;
    }

    private List<SubItemMenuModel> patientTags;
}
