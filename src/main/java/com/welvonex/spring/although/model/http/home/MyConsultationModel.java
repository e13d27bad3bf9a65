/*
 * Adds one MyConsultationContent under data to BaseUpload; getData returns null until setData
 * stores a value.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;

/**
 * 我的咨询
 */
public class MyConsultationModel extends BaseUpload {
    private MyConsultationContent data;

    public MyConsultationContent getData() {
        return data;
    }

    public void setData(MyConsultationContent data) {
        this.data = data;
    }
}
