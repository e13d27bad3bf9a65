/*
 * Serializable mutable record of one hot entry: icon, two integer ids, name, int type and detail
 * url, all through plain accessors.
 */
package com.welvonex.spring.although.model.http.assistant;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the computed one and
 * breaks reading older serialized forms.
 */
public class HotsModel implements Serializable {
    private String hotIco;
    private int hotId;
    private String hotName;
    private int hotType;// 热点类型
    /**
     * Kept apart from hotId; neither is derived from the other.
     */
    private int id;
    private String urlDetail;

    public String getUrlDetail() {
        return urlDetail;
    }

    public void setUrlDetail(String urlDetail) {
        this.urlDetail = urlDetail;
    }

    public String getHotIco() {
        return hotIco;
    }

    public void setHotIco(String hotIco) {
        this.hotIco = hotIco;
    }

    public int getHotId() {
        return hotId;
    }

    public void setHotId(int hotId) {
        this.hotId = hotId;
    }

    public String getHotName() {
        return hotName;
    }

    public void setHotName(String hotName) {
        this.hotName = hotName;
    }

    public int getHotType() {
        return hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
