/*
 * Wraps one page of product entries as a serializable content list; setContent stores the caller's
 * list reference, and the list stays null until it is called.
 */
package com.welvonex.spring.although.model.http.shopping;

import java.io.Serializable;
import java.util.List;

public class ShoppingDataBean implements Serializable {

    private List<ProductContentModel> content;

    public List<ProductContentModel> getContent() {
        return content;
    }

    public void setContent(List<ProductContentModel> content) {
        this.content = content;
    }
}
