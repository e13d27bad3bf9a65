/*
 * Holds one item name as a String, null until setItemName is called.
 */
package com.welvonex.spring.although.model.http.mechanism;

import java.io.Serializable;

public class MechanismListItemsGet implements Serializable {

    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
