/*
 * Wraps one ProductContentModel in data on top of BaseUpload; getData returns null until setData
 * stores one.
 */
package com.welvonex.spring.although.model.http.shopping;

import com.galmeno.base.model.BaseUpload;

public class ProductDetailModel extends BaseUpload {

    private ProductContentModel data;

    public ProductContentModel getData() {
        return data;
    }

    public void setData(ProductContentModel data) {
        this.data = data;
    }
}
