/*
 * Serializable holder of one list of EncyclopediaHeaderModel entries, kept in a package-visible
 * field and stored by reference.
 */
package com.welvonex.spring.although.model.http.assistant;

import java.io.Serializable;
import java.util.List;

public class BaikeHeaderModel implements Serializable {
    List<EncyclopediaHeaderModel> headInfo;

    public List<EncyclopediaHeaderModel> getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(List<EncyclopediaHeaderModel> headInfo) {
        this.headInfo = headInfo;
    }
}
