/*
 * Callback contract through which a caller hands a view one list of doctor entries.
 */
package com.welvonex.spring.although.iview.search;

import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;

import java.util.List;

public interface IDoctorView {

    void productListGet(List<DoctorListGetContent> productListGet);

}
