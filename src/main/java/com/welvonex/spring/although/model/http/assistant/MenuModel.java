/*
 * A named group of SubItemMenuModel tags, used as one entry of the menu list in BaiGetKeMenuModel.
 */
package com.welvonex.spring.although.model.http.assistant;

import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.io.Serializable;
import java.util.List;

public class MenuModel implements Serializable {

    private String name;
    /**
     * Each tag may hold a tags list of its own, so a group can nest further levels.
     */
    private List<SubItemMenuModel> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubItemMenuModel> getTags() {
        return tags;
    }

    public void setTags(List<SubItemMenuModel> tags) {
        this.tags = tags;
    }
}
