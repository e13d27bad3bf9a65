/*
 * Pairs an int type and a url with a key/value text pair. The only constructor takes all four
 * values at once, so there is no empty instance to fill later through the setters.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class MeBaseModel implements Serializable {

    private int type;
    private String url;
    private String key;
    private String value;

    /**
     * The arguments are stored as given; a null url, key or value is kept without any check.
     */
    public MeBaseModel(int type, String url, String key, String value) {
        this.type = type;
        this.url = url;
        this.key = key;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
