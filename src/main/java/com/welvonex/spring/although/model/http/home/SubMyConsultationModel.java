/*
 * One consultation entry: an int id, a question title, a creation time as a long and a list of
 * SubItemMenuModel tags.
 */
package com.welvonex.spring.although.model.http.home;

import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.io.Serializable;
import java.util.List;

public class SubMyConsultationModel implements Serializable {

    private int id;
    /**
     * The field, getter and setter all use the spelling qestionTitle, so the bean property goes by
     * that name.
     */
    private String qestionTitle;
    private long createTime;
    /**
     * Reuses the tag tree node class, so each tag may carry child tags and the checked and showAll
     * flags.
     */
    private List<SubItemMenuModel> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQestionTitle() {
        return qestionTitle;
    }

    public void setQestionTitle(String qestionTitle) {
        this.qestionTitle = qestionTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<SubItemMenuModel> getTags() {
        return tags;
    }

    public void setTags(List<SubItemMenuModel> tags) {
        this.tags = tags;
    }
}
