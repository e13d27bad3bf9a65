/*
 * One banner entry: an int type, a typeId, and three addresses for the link, the image and the
 * jump target.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

/**
 * type 0: typeId is a product id; type 1: jumpUrl is a web page.
 */
public class BannerModel implements Serializable {

    /**
     * Only 0 and 1 are given a meaning in the class note; the field stores any int and is 0 when
     * unset.
     */
    private int type;
    /**
     * A String even when it holds a product id, so it is handed on as text, not parsed.
     */
    private String typeId;
    /**
     * Stored apart from imgUrl and jumpUrl; nothing here ties the three addresses together.
     */
    private String url;
    private String imgUrl;
    private String jumpUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
