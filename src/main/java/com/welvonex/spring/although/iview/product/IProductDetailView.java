/*
 * Declares two callbacks: productDetailGet receives a single ProductContentModel and
 * commentListGet a list of CommnetListGetContent.
 */
package com.welvonex.spring.although.iview.product;

import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

import java.util.List;

public interface IProductDetailView {
    void productDetailGet(ProductContentModel proContent);
    void commentListGet(List<CommnetListGetContent> data);


}
