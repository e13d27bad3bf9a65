/*
 * Declares two callbacks: one receives a list of SubItemMenuModel, the other a single
 * AdviserUserGetModel.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.adviser.AdviserUserGetModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public interface IMoreTagsView {
    void moreTags(List<SubItemMenuModel> list);
    void adviserUserGet(AdviserUserGetModel adviserUserGetModel);
}
