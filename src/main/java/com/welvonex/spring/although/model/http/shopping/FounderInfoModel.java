/*
 * Holds the avatar and nick name of a group-buy founder as a serializable bean; each getter
 * returns what its setter last stored, null until set.
 */
package com.welvonex.spring.although.model.http.shopping;

import java.io.Serializable;

public class FounderInfoModel implements Serializable {

    private String avatar;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
