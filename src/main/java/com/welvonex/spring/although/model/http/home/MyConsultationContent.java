/*
 * Wraps a list of SubMyConsultationModel entries under content; the list is null until setContent
 * is called.
 */
package com.welvonex.spring.although.model.http.home;

import java.io.Serializable;
import java.util.List;

public class MyConsultationContent implements Serializable {

    private List<SubMyConsultationModel> content;

    public List<SubMyConsultationModel> getContent() {
        return content;
    }

    public void setContent(List<SubMyConsultationModel> content) {
        this.content = content;
    }
}
