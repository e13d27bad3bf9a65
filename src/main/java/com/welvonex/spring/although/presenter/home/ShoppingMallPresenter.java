/*
 * Drives the shopping-mall screen. getItemList fetches the tag menu, while productListGet and
 * searchProductList fetch paged product lists from two different endpoints. Both list methods
 * share the same response handling and end in mvpView.productListGet with either the returned
 * content or an empty list, so the view cannot tell which request a page came from. Their request
 * bodies come from a ShoppingUploadParams in which -1 for sortType and isTuan, 0.0 for coordinates
 * and empty strings mean "not set", and the key is then left out. Page size is 10 in both.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IShoppingMallView;
import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.http.shopping.ProductListGetModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallPresenter extends APPBasePresenter<IShoppingMallView> {
    public ShoppingMallPresenter(Context context, CommonView mCommonView, IShoppingMallView iShoppingMallView) {
        super(context, mCommonView, iShoppingMallView);
    }

    /**
     * isShow is not sent to the server; it is only echoed back to the view along with the menu
     * model.
     */
    public void getItemList(final boolean isShow) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        MoreTagsModel subItemMenuModel = (MoreTagsModel) msg.obj;
                        // Delivery is skipped when EmptyUtils.isEmpty(mvpView) is true.
                        if (!EmptyUtils.isEmpty(mvpView))
                            mvpView.itemList(subItemMenuModel, isShow);
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.getItemList(params.getParams(), listener, MoreTagsModel.class);
        }
    }

    /**
     * 获取产品列表 ProductListGetModel
     *
     * @param page
     * @param model
     */
    public void productListGet(int page, ShoppingUploadParams model) {
        // No progress indicator is started here, unlike in getItemList. Without a network
        // connection the whole request is skipped.
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        return;
                    }
                    List<ProductContentModel> models = new ArrayList<>();
                    // Any response type other than ProductListGetModel produces no view call. A
                    // model with null data or empty content still yields an empty list rather than
                    // silence.
                    if (msg.obj instanceof ProductListGetModel) {
                        ProductListGetModel model = (ProductListGetModel) msg.obj;
                        // Logs the content size, or 0 when data or content is null; for example, 7
                        // items logs "7size--->".
                        LogUtil.logE((model.getData() != null && model.getData().getContent() != null ? model.getData().getContent().size() : 0) + "size--->");
                        if (model.getData() != null && EmptyUtils.isNotEmpty(model.getData().getContent())) {
                            models = model.getData().getContent();
                            mvpView.productListGet(models);
                        } else {
                            mvpView.productListGet(new ArrayList<ProductContentModel>());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // Each optional filter is added only when set. For example, cityName "" with sortType
            // -1 and isTuan 1 sends only isTuan, page, size and any non-zero lat or lon.
            if (EmptyUtils.isNotEmpty(model.getCityName())) {
                params.put("cityName", model.getCityName());
            }
            if (EmptyUtils.isNotEmpty(model.getItemIds())) {
                params.put("itemIds", model.getItemIds());
            }
            if (model.getSortType() != -1) {
                params.put("sortType", model.getSortType());
            }
            if (model.getIsTuan() != -1) {
                params.put("isTuan", model.getIsTuan());
            }
            params.put("page", page);
            params.put("size", 10);
            // A coordinate of exactly 0.0 is treated as missing, so a position on the equator or
            // the prime meridian is not sent. lat and lon are checked independently, so one can be
            // sent without the other.
            if (model.getLat() != 0.0)
                params.put("lat", model.getLat());
            if (model.getLon() != 0.0)
                params.put("lon", model.getLon());
            mHttpBusiness.productListGet(params.getParams(), listener, ProductListGetModel.class);
        }
    }

    /**
     *
     * 产品搜索列表
     *
     * @param page
     * @param model
     */
    public void searchProductList(int page, ShoppingUploadParams model) {
        // Uses the same response handling as productListGet, but with more filter keys and a
        // different endpoint. Results still go to mvpView.productListGet.
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        return;
                    }
                    List<ProductContentModel> models = new ArrayList<>();
                    if (msg.obj instanceof ProductListGetModel) {
                        ProductListGetModel model = (ProductListGetModel) msg.obj;
                        LogUtil.logE((model.getData() != null && model.getData().getContent() != null ? model.getData().getContent().size() : 0) + "size--->");
                        if (model.getData() != null && EmptyUtils.isNotEmpty(model.getData().getContent())) {
                            models = model.getData().getContent();
                            mvpView.productListGet(models);
                        } else {
                            mvpView.productListGet(new ArrayList<ProductContentModel>());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            if (EmptyUtils.isNotEmpty(model.getProductName())) {
                params.put("productName", model.getProductName());
            }
            if (EmptyUtils.isNotEmpty(model.getHospitalName())) {
                params.put("hospitalName", model.getHospitalName());
            }
            if (EmptyUtils.isNotEmpty(model.getItemName())) {
                params.put("itemName", model.getItemName());
            }
            if (EmptyUtils.isNotEmpty(model.getCityName())) {
                params.put("cityName", model.getCityName());
            }
            if (model.getSortType() != -1) {
                params.put("sortType", model.getSortType());
            }
            if (model.getIsTuan() != -1) {
                params.put("isTuan", model.getIsTuan());
            }
            // doctorId is sent only when positive, so both 0 and negative values mean no doctor
            // filter.
            if (model.getDoctorId() > 0) {
                params.put("doctorId", model.getDoctorId());
            }
            // Page numbering is passed unchanged from the caller.
            params.put("page", page);
            params.put("size", 10);
            if (model.getLat() != 0.0)
                params.put("lat", model.getLat());
            if (model.getLon() != 0.0)
                params.put("lon", model.getLon());
            mHttpBusiness.searchProductList(params.getParams(), listener, ProductListGetModel.class);
        }
    }

}
