/*
 * Declares a no-argument consultation callback and one that receives a list of SubItemMenuModel.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public interface IConsultationView {
    void consultation();
    void getTagHotList(List<SubItemMenuModel> list);
}
