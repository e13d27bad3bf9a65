/*
 * Holds the data of a login on top of BaseUpload: a numeric uid, a ticket string, the user's name
 * and phone, and two int flags. Values pass through the setters and getters unchanged.
 */
package com.welvonex.spring.although.model.http.user;

import com.galmeno.base.model.BaseUpload;

public class LoginModel extends BaseUpload {

    private long uid;
    private String ticket;
    private String name;
    private String phone;
    /**
     * bindPhone and isNewUser are int codes rather than booleans; nothing here gives their values
     * a meaning, so readers must compare them against the codes they expect.
     */
    private int bindPhone;
    private int isNewUser;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(int bindPhone) {
        this.bindPhone = bindPhone;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }
}
