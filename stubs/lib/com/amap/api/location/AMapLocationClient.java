// Stand-in for the AMap location SDK (com.amap.api.location): a service SDK; no AMap servers, no keys; hands on to Android's LocationManager and Geocoder; only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * startLocation listens to the GPS and network providers (every interval ms) and first hands on
 * the newest last known position; each fix reaches the listener on the main thread with error
 * code 0 and the city and address the Geocoder (mGeocoder) finds for it. Error 12 when location
 * permission is missing, 13 when no provider is enabled.
 */
public class AMapLocationClient {
    private Context mContext;
    private LocationManager mLocationManager;
    private Geocoder mGeocoder;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private LocationListener mProviderListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(fix(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mGeocoder = new Geocoder(mContext, Locale.CHINA);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        Location last = null;
        boolean anyProvider = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    anyProvider = true;
                    mLocationManager.requestLocationUpdates(provider, mOption.getInterval(), 0, mProviderListener, Looper.getMainLooper());
                    Location known = mLocationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
        } catch (SecurityException e) {
            post(new AMapLocation(12, "缺少定位权限"));
            return;
        }
        if (!anyProvider) {
            post(new AMapLocation(13, "定位失败，GPS和网络定位都不可用"));
        } else if (last != null) {
            post(fix(last));
        }
    }

    public void stopLocation() {
        mStarted = false;
        mLocationManager.removeUpdates(mProviderListener);
    }

    public void onDestroy() {
        stopLocation();
    }

    private AMapLocation fix(Location location) {
        AMapLocation result = new AMapLocation(location);
        result.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK);
        try {
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.setCity(address.getLocality());
                result.setAddress(address.getAddressLine(0));
            }
        } catch (IOException e) {
            // The fix stands without a city when the Geocoder can't be reached.
        }
        return result;
    }

    private void post(final AMapLocation location) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (mStarted && mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
