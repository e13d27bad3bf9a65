/*
 * BaseUpload subclass wrapping one EsarticleContentModel as data, null until the setter runs.
 */
package com.welvonex.spring.although.model.http.assistant;

import com.galmeno.base.model.BaseUpload;

public class EsarticleDataModel extends BaseUpload {
    private EsarticleContentModel data;

    public EsarticleContentModel getData() {
        return data;
    }

    public void setData(EsarticleContentModel data) {
        this.data = data;
    }
}
