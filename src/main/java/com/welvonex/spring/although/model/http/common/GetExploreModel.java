/*
 * BaseUpload subclass wrapping one ShareUrlModel as data; ICommonWebView.getExplore takes that
 * same model type.
 */
package com.welvonex.spring.although.model.http.common;

import com.galmeno.base.model.BaseUpload;

public class GetExploreModel extends BaseUpload {

    private ShareUrlModel data;

    public ShareUrlModel getData() {
        return data;
    }

    public void setData(ShareUrlModel data) {
        this.data = data;
    }
}
