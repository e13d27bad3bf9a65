/*
 * Builds a paged product-list query from a ShoppingUploadParams filter and sends it through
 * mHttpBusiness.productListGet, expecting a ProductListGetModel. Each optional filter is added
 * only when it is set: strings when non-empty, the sort and isTuan flags when not -1, and
 * coordinates when non-zero. The page number comes from the caller and the size is fixed at 10.
 * The reply reaches the anonymous ResultCallbackIm through a BaseRequestListener that also holds
 * mCommonView.
 */
package com.welvonex.spring.although.presenter.search;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.search.IDoctorDetailView;
import com.welvonex.spring.although.model.http.shopping.ProductListGetModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class DoctorDetailPresenter extends APPBasePresenter<IDoctorDetailView> {

    public DoctorDetailPresenter(Context context, CommonView mCommonView, IDoctorDetailView view) {
        super(context, mCommonView, view);
    }

    /***
     * 搜索获取所有商品信息
     */
    public void productListGet(final int page, ShoppingUploadParams model) {

        // Without a connection the method returns before building params, so no request is made
        // and the view receives nothing.
        if (!isHaveInterNet()) {
            return;
        }

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj)) {
                    return;
                }
            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);
        if (EmptyUtils.isNotEmpty(model.getCityName()))
            params.put("cityName", model.getCityName());
        if (EmptyUtils.isNotEmpty(model.getItemIds()))
            params.put("itemIds", model.getItemIds());

        // A value of -1 marks an unset sort choice; for example sortType -1 with isTuan 1 sends
        // isTuan=1 but no sortType key.
        if (model.getSortType() != -1)
            params.put("sortType", model.getSortType());

        if (model.getIsTuan() != -1)
            params.put("isTuan", model.getIsTuan());


        params.put("page", page);
        params.put("size", 10);

        if (model.getLat() != 0)
            params.put("lat", model.getLat());
        if (model.getLon() != 0)
            params.put("lon", model.getLon());

        mHttpBusiness.productListGet(params.getParams(), listener, ProductListGetModel.class);
    }

}
