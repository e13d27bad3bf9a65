/*
 * Adds one SubSpecialTopicModel under article to BaseUpload; getArticle returns null until
 * setArticle is called.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;

/**
 * 首页专题
 */
public class SpecialTopicModel extends BaseUpload {

    private SubSpecialTopicModel article;

    public SubSpecialTopicModel getArticle() {
        return article;
    }

    public void setArticle(SubSpecialTopicModel article) {
        this.article = article;
    }

}
