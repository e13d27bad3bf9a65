/*
 * A related drug entry: name, icon address, feature text, a price range in priceMin and priceMax
 * with a unit string, and a nested BrandBean holding the company.
 */
package com.welvonex.spring.although.model.http.drugs;

import java.io.Serializable;

public class RelatedDrugsListGetContent implements Serializable {

    private String name;
    private String ico;
    private String feature;
    /**
     * Both bounds are long and unchecked here, so priceMin can exceed priceMax if the answer says
     * so; both are 0 when unset.
     */
    private long priceMax;
    private long priceMin;
    /**
     * Text that goes with the two prices; the long values carry no unit of their own.
     */
    private String priceUnit;
    /**
     * Null when no brand was set, so check it before calling getCompany().
     */
    private BrandBean brand;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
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

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    /**
     * Static nested class holding only the company name; it implements Serializable, so it can be
     * serialized together with the outer entry.
     */
    public static class BrandBean implements Serializable {

        private String company;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
