/*
 * Declares two callbacks: itemList receives a MoreTagsModel plus a loadmore flag, and
 * productListGet receives a list of ProductContentModel.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

import java.util.List;

public interface IShoppingMallView {
    void itemList(MoreTagsModel moreTagsModel, boolean loadmore);
    void productListGet(List<ProductContentModel> list);
}
