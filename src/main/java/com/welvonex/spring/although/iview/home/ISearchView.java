/*
 * Declares one callback taking two strings and another taking a HotGetModel.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.common.HotGetModel;

public interface ISearchView {
    void serchCheckIndex(String keywordes, String indexServchCheck);
    void hotGet(HotGetModel hotGetModel);
}
