/*
 * Declares two callbacks for an implementer to receive data: a list of EncyclopediaHeaderModel
 * items and a single BaiGetKeMenuModel.
 */
package com.welvonex.spring.although.iview.assistant;

import com.welvonex.spring.although.model.http.assistant.BaiGetKeMenuModel;
import com.welvonex.spring.although.model.http.assistant.EncyclopediaHeaderModel;

import java.util.List;

public interface IEncyclopediaView {
    void baikeHeader(List<EncyclopediaHeaderModel> list);
    void baikeGetMenu(BaiGetKeMenuModel baiGetKeMenuModel);
}
