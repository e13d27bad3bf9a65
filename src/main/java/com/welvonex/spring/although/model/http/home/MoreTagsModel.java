/*
 * Adds a list of SubItemMenuModel tags to BaseUpload; the field is package-private, so classes in
 * this package can read it without the getter.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

/**
 * 项目价格更多
 */
public class MoreTagsModel extends BaseUpload {

    List<SubItemMenuModel> tags;

    public List<SubItemMenuModel> getTags() {
        return tags;
    }

    public void setTags(List<SubItemMenuModel> tags) {
        this.tags = tags;
    }
}
