/*
 * A product comment: its text, a tag string, int codes for nature, total and cashback status, a
 * creation time, a list of image addresses and an UploadPersonModel for the user.
 */
package com.welvonex.spring.although.model.http.product;

import com.welvonex.spring.although.model.inner.UploadPersonModel;

import java.io.Serializable;
import java.util.List;

/**
 * A comment. total is the score times ten (35 for 3.5 stars).
 */
public class CommnetListGetContent implements Serializable {

    private String content;
    private String commentTag;
    /**
     * An int code whose values are not checked here; it is 0 when absent.
     */
    private int nature;
    /**
     * Divide by ten for stars: 42 gives 4.2 and 50 gives 5; as an int it keeps no step finer than
     * a tenth.
     */
    private int total;
    private int cashbackStatus;
    private long createTime;
    /**
     * May be null; the getter returns the stored list itself, so changes to it show through.
     */
    private List<String> imgUrls;
    /**
     * Nested UploadPersonModel that is null until set, so guard before reading its fields.
     */
    private UploadPersonModel userInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTag() {
        return commentTag;
    }

    public void setCommentTag(String commentTag) {
        this.commentTag = commentTag;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCashbackStatus() {
        return cashbackStatus;
    }

    public void setCashbackStatus(int cashbackStatus) {
        this.cashbackStatus = cashbackStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public UploadPersonModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UploadPersonModel userInfo) {
        this.userInfo = userInfo;
    }
}
