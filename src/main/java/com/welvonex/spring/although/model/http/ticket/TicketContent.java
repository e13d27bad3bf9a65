/*
 * Carries one ticket of the user as a serializable bean with two identifiers, a title, a price and
 * two int status codes. The setters store values and the getters return them unchanged. No
 * accessor checks, converts or derives anything.
 */
package com.welvonex.spring.although.model.http.ticket;

import java.io.Serializable;

/**
 * A card ticket (coupon) of the user; status and orderStatus pick its text and button.
 */
public class TicketContent implements Serializable {

    private String id;
    /**
     * orderId is a String here, while EvaluateModel keeps its order id as a long, so a value moved
     * between the two must be converted.
     */
    private String orderId;
    private String title;
    /**
     * price is a whole long, so any fraction must be scaled to whole units before it is stored
     * here.
     */
    private long price;
    private int status;
    private int orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
