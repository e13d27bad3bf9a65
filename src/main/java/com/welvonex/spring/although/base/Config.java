package com.welvonex.spring.although.base;

/**
 * App-wide state. city, lat and lon come from the last location fix or the chosen city; an empty
 * city means nationwide and 0 coordinates mean no fix. isForceData asks the home page to reload
 * once, after a login, logout or follow change.
 */
public class Config {

    public static String city = "";
    public static double lat;
    public static double lon;
    public static boolean isForceData;
}
