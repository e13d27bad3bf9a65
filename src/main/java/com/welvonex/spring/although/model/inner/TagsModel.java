/*
 * Holds one tag as a key/value text pair with an int tag id and type. The empty constructor leaves
 * every field unset so the setters can fill them. The two-argument one sets only key and value, so
 * tagId and type stay 0.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class TagsModel implements Serializable {

    private String key;
    private String value;
    private int tagId;
    private int type;

    public TagsModel() {
    }

    public TagsModel(String key, String value) {
        this.key = key;
        this.value = value;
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

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
