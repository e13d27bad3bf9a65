/*
 * Puts a list of ProjectGetContent straight under data, without the extra content wrapper that
 * ProjectListGetData adds.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;
import java.util.List;

public class FollowItemsModel implements Serializable {
    List<ProjectGetContent> data;

    public List<ProjectGetContent> getData() {
        return data;
    }

    public void setData(List<ProjectGetContent> data) {
        this.data = data;
    }
}
