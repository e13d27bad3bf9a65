// Stand-in for the AMap location SDK (com.amap.api.location): a service SDK; no AMap servers, no keys; hands on to Android's LocationManager and Geocoder; only the members this app calls.
package com.amap.api.location;

/**
 * The client always listens to both GPS and network, which is what Hight_Accuracy asks for.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public enum AMapLocationMode {
        /** GPS and network both. */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
