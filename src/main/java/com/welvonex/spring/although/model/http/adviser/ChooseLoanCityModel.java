/*
 * Serializable holder of a flat City list and a nested list of City lists, both stored by
 * reference.
 */
package com.welvonex.spring.although.model.http.adviser;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseLoanCityModel implements Serializable{

    private ArrayList<City> pro;
    /**
     * Nothing here links an entry of pro to an inner list of cityGroup by index.
     */
    private ArrayList<ArrayList<City>> cityGroup;

    public ArrayList<City> getPro() {
        return pro;
    }

    public void setPro(ArrayList<City> pro) {
        this.pro = pro;
    }

    public ArrayList<ArrayList<City>> getCityGroup() {
        return cityGroup;
    }

    public void setCityGroup(ArrayList<ArrayList<City>> cityGroup) {
        this.cityGroup = cityGroup;
    }

}
