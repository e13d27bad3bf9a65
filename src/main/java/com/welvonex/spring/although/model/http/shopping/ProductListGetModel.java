/*
 * Wraps one ShoppingDataBean in data on top of BaseUpload; getData returns null until set.
 */
package com.welvonex.spring.although.model.http.shopping;

import com.galmeno.base.model.BaseUpload;

public class ProductListGetModel extends BaseUpload {

   private ShoppingDataBean data;

    public ShoppingDataBean getData() {
        return data;
    }

    public void setData(ShoppingDataBean data) {
        this.data = data;
    }
}
