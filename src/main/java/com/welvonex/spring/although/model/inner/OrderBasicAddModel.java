/*
 * Collects the fields of a new order as one serializable bean: the product and hospital, a
 * quantity, two prices, the order status and type, a group founder flag and a group id. Every
 * value passes through its setter and getter unchanged.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

public class OrderBasicAddModel implements Serializable {

    private String productId;
    private int hospitalId;
    private int amount;
    /**
     * Both prices are whole longs, and nothing here keeps reservePrice at or below allPrice or
     * ties either price to amount.
     */
    private long allPrice;
    private long reservePrice;
    private int orderStatus;
    private int orderType;
    /**
     * isTuanFounder is an int flag, not a boolean. tuanId keeps Java's default 0 until it is set.
     */
    private int isTuanFounder;
    private long tuanId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(long allPrice) {
        this.allPrice = allPrice;
    }

    public long getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(long reservePrice) {
        this.reservePrice = reservePrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getIsTuanFounder() {
        return isTuanFounder;
    }

    public void setIsTuanFounder(int isTuanFounder) {
        this.isTuanFounder = isTuanFounder;
    }

    public long getTuanId() {
        return tuanId;
    }

    public void setTuanId(long tuanId) {
        this.tuanId = tuanId;
    }
}
