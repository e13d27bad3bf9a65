/*
 * An answer extending BaseUpload that carries a title, a list of HotsModel entries and a list of
 * MenuModel groups.
 */
package com.welvonex.spring.although.model.http.assistant;

import com.galmeno.base.model.BaseUpload;

import java.util.List;

public class BaiGetKeMenuModel extends BaseUpload {

    private String title;
    private List<HotsModel> hots;
    /**
     * Each MenuModel pairs a name with its own list of SubItemMenuModel tags, so the menu is at
     * least two levels deep.
     */
    private List<MenuModel> menu;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HotsModel> getHots() {
        return hots;
    }

    public void setHots(List<HotsModel> hots) {
        this.hots = hots;
    }

    public List<MenuModel> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuModel> menu) {
        this.menu = menu;
    }
}
