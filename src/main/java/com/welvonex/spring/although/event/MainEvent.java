/*
 * Plain data holder posted on the event bus. Its fields keep Java defaults (0, false, null) unless
 * set, so receivers should read only the fields that the type they handle fills. In the shown
 * code, NoNetWorkFragment reads position from type 5 events and posts type 6 with the tab it
 * remembered.
 */
package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;

/**
 * Posted between the home screen and its tabs: type says which tab, position/childPosition which
 * page, cityName the located city, and shortcutEntranceBean a shortcut to apply when refreshData.
 */
public class MainEvent {
    private int type;
    private int position;
    private int childPosition;
    private String cityName;
    private boolean refreshData;
    /**
     * This stays null unless a sender sets it, so receivers must check it before use.
     */
    private ShortCutentranceListModel.ShortcutEntranceBean shortcutEntranceBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isRefreshData() {
        return refreshData;
    }

    public void setRefreshData(boolean refreshData) {
        this.refreshData = refreshData;
    }

    public ShortCutentranceListModel.ShortcutEntranceBean getShortcutEntranceBean() {
        return shortcutEntranceBean;
    }

    public void setShortcutEntranceBean(ShortCutentranceListModel.ShortcutEntranceBean shortcutEntranceBean) {
        this.shortcutEntranceBean = shortcutEntranceBean;
    }
}
