/*
 * Sends a paged product-list search for a ShoppingUploadParams filter to
 * mHttpBusiness.productListGet, with ProductListGetModel as the reply type. Optional filters are
 * copied only when set: cityName and itemIds when non-empty, sortType and isTuan when not -1, and
 * lat and lon when non-zero. The page comes from the caller and the size is fixed at 10. The reply
 * goes to the anonymous ResultCallbackIm, which is wrapped in a BaseRequestListener together with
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
import com.welvonex.spring.although.iview.search.IMechanismDetailView;
import com.welvonex.spring.although.model.http.shopping.ProductListGetModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class MechanismDetailPresenter extends APPBasePresenter<IMechanismDetailView> {

    public MechanismDetailPresenter(Context context, CommonView mCommonView, IMechanismDetailView view) {
        super(context, mCommonView, view);
    }

    /***
     * 搜索获取所有商品信息
     */
    public void productListGet(final int page, ShoppingUploadParams model) {

        // Returns before any parameter is built when there is no connection, so no request goes
        // out.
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
        // cityName comes from the model here, not from a global setting.
        if (EmptyUtils.isNotEmpty(model.getCityName()))
            params.put("cityName", model.getCityName());
        if (EmptyUtils.isNotEmpty(model.getItemIds()))
            params.put("itemIds", model.getItemIds());

        if (model.getSortType() != -1)
            params.put("sortType", model.getSortType());

        if (model.getIsTuan() != -1)
            params.put("isTuan", model.getIsTuan());


        params.put("page", page);
        params.put("size", 10);

        // Zero is read as a missing location; for example lat 0 with lon 116.4 sends only lon.
        if (model.getLat() != 0)
            params.put("lat", model.getLat());
        if (model.getLon() != 0)
            params.put("lon", model.getLon());

        mHttpBusiness.productListGet(params.getParams(), listener, ProductListGetModel.class);
    }

}
