/*
 * Plain wrapper holding one AdviserUserGetModel as data; it implements no interface and extends
 * nothing.
 */
package com.welvonex.spring.although.model.http.adviser;

public class AdviserUserGetModelData {
    private AdviserUserGetModel data;

    public AdviserUserGetModel getData() {
        return data;
    }

    public void setData(AdviserUserGetModel data) {
        this.data = data;
    }
}
