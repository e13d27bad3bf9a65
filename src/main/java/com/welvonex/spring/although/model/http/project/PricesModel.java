/*
 * Price figures: an id, a city name, a long price range with a unit string, an int choose count
 * and an int praise ratio. Because pricePies holds the same class, each band has every field of
 * its parent and may hold bands of its own.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;
import java.util.List;

/**
 * Prices of a project in one city; pricePies are its price bands.
 */
public class PricesModel implements Serializable {

    private int id;
    private String cityName;
    /**
     * Both bounds are long and never compared here, so priceMin may exceed priceMax; both are 0
     * when unset.
     */
    private long priceMax;
    private long priceMin;
    private String priceUnit;
    private int chooseCount;
    /**
     * An int, so the ratio is kept as a whole number with no fraction.
     */
    private int praiseRatio;
    /**
     * A list of the class itself; code that walks it must stop where it is null or empty, since
     * nothing here limits the depth.
     */
    private List<PricesModel> pricePies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public long getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    public int getPraiseRatio() {
        return praiseRatio;
    }

    public void setPraiseRatio(int praiseRatio) {
        this.praiseRatio = praiseRatio;
    }

    public List<PricesModel> getPricePies() {
        return pricePies;
    }

    public void setPricePies(List<PricesModel> pricePies) {
        this.pricePies = pricePies;
    }
}
