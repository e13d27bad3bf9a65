/*
 * Extends BaseUpload and adds a list of EsarticleModel entries under data; the setter stores the
 * list reference it is given and the getter returns that same reference.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;

import java.util.List;

public class EsarticleTopicListModel extends BaseUpload {
    private List<EsarticleModel> data;

    public List<EsarticleModel> getData() {
        return data;
    }

    public void setData(List<EsarticleModel> data) {
        this.data = data;
    }
}
