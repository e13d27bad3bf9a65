/*
 * A node in a tree of tags: it carries an id, a name, a type and a detail address, a list of child
 * nodes of its own class, and two flags. MenuModel and SubMyConsultationModel both use it for
 * their tag lists.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;
import java.util.List;

/**
 * A tag or menu item; tags holds its children. checked and showAll are list state kept by the app.
 */
public class SubItemMenuModel implements Serializable {

    private int id;
    private String name;
    private int type;
    private String urlDetail;
    /**
     * Same type as the enclosing class, so the depth is open-ended; code that walks it must stop
     * where this list is null or empty.
     */
    private List<SubItemMenuModel> tags;
    /**
     * Defaults to false; setting it on one node does not change its children or its parent.
     */
    private boolean checked;
    private boolean showAll;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrlDetail() {
        return urlDetail;
    }

    public void setUrlDetail(String urlDetail) {
        this.urlDetail = urlDetail;
    }

    public List<SubItemMenuModel> getTags() {
        return tags;
    }

    public void setTags(List<SubItemMenuModel> tags) {
        this.tags = tags;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
