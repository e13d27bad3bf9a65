/*
 * Wraps one CommentListGetData under data; the field has package access and is null until set.
 */
package com.welvonex.spring.although.model.http.product;

import java.io.Serializable;

public class CommentListGet implements Serializable {
    CommentListGetData data;

    public CommentListGetData getData() {
        return data;
    }

    public void setData(CommentListGetData data) {
        this.data = data;
    }
}
