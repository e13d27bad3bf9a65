/*
 * Describes who published an article with three plain strings, an avatar address, a name and a
 * nick name, each null until set.
 */
package com.welvonex.spring.although.model.http.assistant;

import java.io.Serializable;

public class ArticlePublisherModel implements Serializable {

    private String avatar;
    private String name;
    /**
     * Held apart from name; nothing here falls back from one to the other when either is null.
     */
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
