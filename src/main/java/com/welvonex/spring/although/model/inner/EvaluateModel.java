/*
 * Gathers one order evaluation before it is sent: order and product ids, the written content, a
 * total score, four scores for separate aspects, and the urls of attached pictures.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;
import java.util.List;

/**
 * An order evaluation as sent; scores are stars times ten.
 */
public class EvaluateModel implements Serializable {

    private long orderId;
    private String productId;
    private String content;
    /**
     * A worked case of the stars-times-ten rule: 4.5 stars is stored as 45 and 3 stars as 30.
     * Anything finer than a tenth of a star cannot be held in the int.
     */
    private int total;
    private int professional;
    private int environment;
    private int service;
    private int effect;
    /**
     * imgUrls stays null until set, so an evaluation without pictures may carry either null or an
     * empty list; readers need to accept both.
     */
    private List<String> imgUrls;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProfessional() {
        return professional;
    }

    public void setProfessional(int professional) {
        this.professional = professional;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
