/*
 * Adds a package-private list of SubItemMenuModel tags to BaseUpload, with the same shape as
 * MoreTagsModel but as a separate type.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

/**
 * 项目热门标签
 */
public class TagHotsModel extends BaseUpload {

    List<SubItemMenuModel> tags;

    public List<SubItemMenuModel> getTags() {
        return tags;
    }

    public void setTags(List<SubItemMenuModel> tags) {
        this.tags = tags;
    }

}
