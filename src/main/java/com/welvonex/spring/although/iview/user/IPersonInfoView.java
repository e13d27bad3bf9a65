/*
 * Callbacks for a person-info view: patient data in three overloaded shapes, hot tag lists, order
 * counts and update results.
 */
package com.welvonex.spring.although.iview.user;

import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;

import java.util.List;

public interface IPersonInfoView {
    void patientGet(PersonInfoModel personInfoModel, LoginModel loginModel);
    void getTagHotList(List<SubItemMenuModel> tagHotList);

    void patientUpdate(PersonInfoModel personInfoModel);

    void orderCountUsing(OrderCountUsingModel orderCountUsingModel);

    void patientGet(PersonInfoData personInfoData);

    /**
     * Passing two null literals leaves patientGet unable to choose between its two-argument
     * overloads, so cast one argument to pick one.
     */
    void patientGet(List<SubItemMenuModel> demandListBuild,List<SubItemMenuModel> experientList);
}
