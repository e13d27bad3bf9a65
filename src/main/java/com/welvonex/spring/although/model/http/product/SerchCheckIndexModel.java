/*
 * An answer extending BaseUpload with one String field, data, null until setData is called.
 */
package com.welvonex.spring.although.model.http.product;

import com.galmeno.base.model.BaseUpload;

public class SerchCheckIndexModel extends BaseUpload {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
