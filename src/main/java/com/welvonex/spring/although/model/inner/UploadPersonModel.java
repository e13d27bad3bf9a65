/*
 * Holds a patient's avatar, nick name, gender and birthday as a serializable bean whose values
 * pass through the setters and getters unchanged.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

/**
 * A patient's own data. gender 0 male, 1 female, -1 not chosen; birthday in milliseconds.
 */
public class UploadPersonModel implements Serializable {

    private String avatar;
    private String nickName;
    /**
     * Starts at -1 so an untouched form is told apart from 0, which is a real choice.
     */
    private int gender = -1;
    /**
     * Stays 0 until set, and 0 milliseconds is itself a valid instant, so 0 alone cannot show that
     * no birthday was chosen.
     */
    private long birthday;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
