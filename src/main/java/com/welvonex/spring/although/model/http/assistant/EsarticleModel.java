/*
 * One article: title, description, two image addresses, a detail address, a creation time and the
 * nested ArticlePublisherModel of its author. EsarticleContentModel and ConsultationDetailContent
 * hold lists of it, and both it and its publisher implement Serializable so an article can be
 * passed on with its author.
 */
package com.welvonex.spring.although.model.http.assistant;

import java.io.Serializable;

public class EsarticleModel implements Serializable {

    private String title;
    private String desc;
    private String imgUrl;
    /**
     * A second image address kept beside imgUrl; each is set on its own, so either may be null
     * while the other is set.
     */
    private String homeImgUrl;
    private String detailUrl;
    /**
     * A long number that is 0 until set; nothing here converts or checks it.
     */
    private long createTime;
    /**
     * Nested object that is null when none was set, so read its fields only after a null check.
     */
    private ArticlePublisherModel articlePublisher;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ArticlePublisherModel getArticlePublisher() {
        return articlePublisher;
    }

    public void setArticlePublisher(ArticlePublisherModel articlePublisher) {
        this.articlePublisher = articlePublisher;
    }
}
