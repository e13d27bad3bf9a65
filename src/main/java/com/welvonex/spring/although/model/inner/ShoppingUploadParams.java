/*
 * Carries the search and filter choices for an item listing as one Serializable bean: text fields,
 * price bounds kept as strings, sort and category ids, coordinates, and description strings paired
 * with three of the ids. ProjectPopup edits the caller's instance in place, writing a tag id and
 * its display value into matching pairs such as optType and optDesc. FilterPopup reads isTuan to
 * mark its selected tag. The accessors do no checking or conversion.
 */
package com.welvonex.spring.although.model.inner;

import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.io.Serializable;
import java.util.List;

public class ShoppingUploadParams implements Serializable {
    private String searchName;
    /**
     * Price bounds stay as raw strings. ProjectPopup copies its text fields here unparsed, so an
     * empty field arrives as an empty string rather than null.
     */
    private String lowPrice;
    private String highPrice;
    /**
     * The int ids declared with -1 (these two, itemId, hospitalId, anaesthesiaType and optType)
     * start there, while doctorId, lon and lat start at 0. A fresh instance therefore hands -1 to
     * FilterAdapter.setIsSelectId in both popups.
     */
    private int sortType = -1;
    private int isTuan = -1;
    /**
     * Coordinates default to 0.0, and the setters do not range-check them.
     */
    private double lon;
    private double lat;

    private int itemId = -1;
    private long doctorId;
    private int hospitalId = -1;

    private int anaesthesiaType = -1;
    private int optType = -1;

    private String hospitalName;
    private String itemName;
    private String productName;
    private String cityName;

    private SubItemMenuModel subItemMenuModel;

    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * here.
     */
    private List<Integer> itemIds;

    /**
     * Each description holds the display value of the tag whose id sits in the paired field:
     * productDesc with isTuan, anaesthesiaDesc with anaesthesiaType, and optDesc with optType.
     * ProjectPopup writes each pair together on a tag tap.
     */
    private String productDesc;
    private String anaesthesiaDesc;
    private String optDesc;

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getAnaesthesiaDesc() {
        return anaesthesiaDesc;
    }

    public void setAnaesthesiaDesc(String anaesthesiaDesc) {
        this.anaesthesiaDesc = anaesthesiaDesc;
    }

    public String getOptDesc() {
        return optDesc;
    }

    public void setOptDesc(String optDesc) {
        this.optDesc = optDesc;
    }

    public int getAnaesthesiaType() {
        return anaesthesiaType;
    }

    public void setAnaesthesiaType(int anaesthesiaType) {
        this.anaesthesiaType = anaesthesiaType;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public SubItemMenuModel getSubItemMenuModel() {
        return subItemMenuModel;
    }

    public void setSubItemMenuModel(SubItemMenuModel subItemMenuModel) {
        this.subItemMenuModel = subItemMenuModel;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<Integer> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getIsTuan() {
        return isTuan;
    }

    public void setIsTuan(int isTuan) {
        this.isTuan = isTuan;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
