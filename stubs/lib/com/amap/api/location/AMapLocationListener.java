// Stand-in for the AMap location SDK (com.amap.api.location): a service SDK; no AMap servers, no keys; hands on to Android's LocationManager and Geocoder; only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
