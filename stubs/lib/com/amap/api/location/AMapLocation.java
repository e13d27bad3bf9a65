// Stand-in for the AMap location SDK (com.amap.api.location): a service SDK; no AMap servers, no keys; hands on to Android's LocationManager and Geocoder; only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A fix (error code 0) with the city and address the Geocoder found for it, or an error code
 * with its message and no position.
 */
public class AMapLocation extends Location {
    /** AMap's type for a GPS fix. */
    static final int LOCATION_TYPE_GPS = 1;
    /** AMap's type for a network (wifi/cell) fix. */
    static final int LOCATION_TYPE_NETWORK = 5;

    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String address;
    private int locationType;

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public int getLocationType() {
        return locationType;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
