package com.galmeno.base.utils;

/**
 * 城市名处理
 */
public class CityUtils {

    /**
     * Located names end in "市" ("杭州市"); the city lists use the short name ("杭州").
     */
    public static String getCityName(String city) {
        if (city == null) {
            return "";
        }
        if (city.length() > 1 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }
}
