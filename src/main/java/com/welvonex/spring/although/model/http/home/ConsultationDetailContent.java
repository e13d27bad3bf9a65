/*
 * Wraps a list of EsarticleModel articles under content, the same shape as EsarticleContentModel;
 * the getter returns the stored list itself.
 */
package com.welvonex.spring.although.model.http.home;

import com.welvonex.spring.although.model.http.assistant.EsarticleModel;

import java.io.Serializable;
import java.util.List;

public class ConsultationDetailContent implements Serializable {

    private List<EsarticleModel> content;

    public List<EsarticleModel> getContent() {
        return content;
    }

    public void setContent(List<EsarticleModel> content) {
        this.content = content;
    }
}
