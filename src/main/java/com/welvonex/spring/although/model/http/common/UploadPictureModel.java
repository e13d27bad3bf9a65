package com.welvonex.spring.although.model.http.common;

import com.galmeno.base.model.BaseUpload;

/**
 * data is the address of the uploaded picture.
 */
public class UploadPictureModel extends BaseUpload {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
