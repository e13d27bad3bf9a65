/*
 * Serializable wrapper carrying one ActionModel in a package-visible field, so same-package code
 * can skip the accessors.
 */
package com.welvonex.spring.although.model.http.action;

import java.io.Serializable;

public class ActionDataModel implements Serializable {

    ActionModel data;

    public ActionModel getData() {
        return data;
    }

    public void setData(ActionModel data) {
        this.data = data;
    }

}
