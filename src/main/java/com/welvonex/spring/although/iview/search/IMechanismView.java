/*
 * Callback contract through which a caller hands a view one list of mechanism entries.
 */
package com.welvonex.spring.although.iview.search;

import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;

import java.util.List;

public interface IMechanismView {
    void productListGet(List<MechanismListGetContent> productListGet);
}
