/*
 * Holds a list of CommnetListGetContent under content, the same element type ProjectGetContent
 * uses for its comments list.
 */
package com.welvonex.spring.although.model.http.product;

import java.io.Serializable;
import java.util.List;

public class CommentListGetData implements Serializable {
    List<CommnetListGetContent> content;

    public List<CommnetListGetContent> getContent() {
        return content;
    }

    public void setContent(List<CommnetListGetContent> content) {
        this.content = content;
    }
}
