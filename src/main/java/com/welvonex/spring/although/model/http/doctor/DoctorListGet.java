/*
 * Serializable wrapper carrying one DoctorListGetData in a package-visible data field.
 */
package com.welvonex.spring.although.model.http.doctor;

import java.io.Serializable;

public class DoctorListGet implements Serializable {
    DoctorListGetData data;

    public DoctorListGetData getData() {
        return data;
    }

    public void setData(DoctorListGetData data) {
        this.data = data;
    }
}
