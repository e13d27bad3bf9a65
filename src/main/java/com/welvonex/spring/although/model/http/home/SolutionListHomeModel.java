/*
 * A solution entry for a home list: a long id, a title and subtitle, content text and two image
 * addresses.
 */
package com.welvonex.spring.although.model.http.home;

import java.io.Serializable;

public class SolutionListHomeModel implements Serializable {

    /**
     * A long, unlike the int ids of EventsModel or SubMyConsultationModel, so values past the int
     * range fit.
     */
    private long id;
    private String title;
    private String subtitle;
    /**
     * Plain text held as a String; nothing here limits its length.
     */
    private String content;
    private String imgUrl;
    /**
     * Kept beside imgUrl; each is set on its own, so either may be null while the other is set.
     */
    private String homeImgUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHomeImgUrl() {
        return homeImgUrl;
    }

    public void setHomeImgUrl(String homeImgUrl) {
        this.homeImgUrl = homeImgUrl;
    }
}
