/*
 * Holds one ConsultationDetailContent under data; getData returns null until setData stores a
 * value, as nothing else sets the field.
 */
package com.welvonex.spring.although.model.http.home;

import java.io.Serializable;

/**
 * 首页咨询
 */
public class ConsultationDetailModel implements Serializable {

    private ConsultationDetailContent data;

    public ConsultationDetailContent getData() {
        return data;
    }

    public void setData(ConsultationDetailContent data) {
        this.data = data;
    }
}
