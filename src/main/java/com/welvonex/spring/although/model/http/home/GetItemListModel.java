/*
 * Carries two lists of SubItemMenuModel, itemList and itemAll, on top of BaseUpload, each with its
 * own getter and setter.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class GetItemListModel extends BaseUpload {
    private List<SubItemMenuModel> itemList;
    /**
     * Separate from itemList: setting one list never changes the other, and nothing checks that
     * they agree.
     */
    private List<SubItemMenuModel> itemAll;

    public List<SubItemMenuModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<SubItemMenuModel> itemList) {
        this.itemList = itemList;
    }

    public List<SubItemMenuModel> getItemAll() {
        return itemAll;
    }

    public void setItemAll(List<SubItemMenuModel> itemAll) {
        this.itemAll = itemAll;
    }
}
