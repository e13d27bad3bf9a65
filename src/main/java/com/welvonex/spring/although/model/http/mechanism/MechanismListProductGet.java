/*
 * Holds one product as id, priceOnline and title behind plain getters and setters.
 */
package com.welvonex.spring.although.model.http.mechanism;

import java.io.Serializable;

public class MechanismListProductGet implements Serializable {
    private long id;
    /**
     * A long, so it holds whole numbers only; this class applies no unit or scale to it.
     */
    private long priceOnline;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPriceOnline() {
        return priceOnline;
    }

    public void setPriceOnline(long priceOnline) {
        this.priceOnline = priceOnline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
