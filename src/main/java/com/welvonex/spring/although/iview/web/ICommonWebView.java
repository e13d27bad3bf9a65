/*
 * Web-view callbacks: three each hand over one model from the action or common packages, and
 * agreementReadSuccess takes no arguments.
 */
package com.welvonex.spring.although.iview.web;

import com.welvonex.spring.although.model.http.action.ActionModel;
import com.welvonex.spring.although.model.http.action.ShareGetModel;
import com.welvonex.spring.although.model.http.common.ShareUrlModel;

public interface ICommonWebView {
    void getExplore(ShareUrlModel getExploreModel);

    void shareGet(ShareGetModel shareGetModel);

    void agreementReadSuccess();

    void assistanceActiveId(ActionModel actionModel);

}
