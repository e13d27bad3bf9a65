/*
 * Supports the place-order screen. It adjusts the quantity shown, loads the product being ordered,
 * and submits the new order. getOrderNumber is pure arithmetic on the text it is given. The two
 * request methods run only when isHaveInterNet() is true, send HttpUploadParams through
 * mHttpBusiness with a BaseRequestListener, and forward parsed data to the IPlaceOrderView in
 * mvpView.
 */
package com.welvonex.spring.although.presenter.product;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.product.IPlaceOrderView;
import com.welvonex.spring.although.model.http.order.OrderDetailModel;
import com.welvonex.spring.although.model.http.shopping.ProductDetailModel;
import com.welvonex.spring.although.model.inner.OrderBasicAddModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class PlaceOrderPresenter extends APPBasePresenter<IPlaceOrderView> {
    public PlaceOrderPresenter(Context context, CommonView mCommonView, IPlaceOrderView iPlaceOrderView) {
        super(context, mCommonView, iPlaceOrderView);
    }

    /**
     * 获取订单数量显示
     *
     * @param isAdd  true 表示增加，false表示删减
     * @param number 当前的数量
     * @return
     */
    public int getOrderNumber(boolean isAdd, String number) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-integer text such
        // as "2.0", so number must already be a plain integer string.
        int tempNumber = Integer.parseInt(number);
        if (isAdd) {
            tempNumber++;
        } else {
            // Decreasing stops at 1: "3" gives 2, and "1" stays 1. A value of "0" or below is
            // returned unchanged when decreasing. Increasing has no upper bound, and "2147483647"
            // plus one wraps to Integer.MIN_VALUE.
            if (tempNumber > 1) {
                tempNumber--;
            }
        }
        return tempNumber;
    }

    /**
     * 详情的信息
     *
     * @param productId
     */
    public void productDetailGet(String productId) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        ProductDetailModel model = (ProductDetailModel) msg.obj;
                        mvpView.productDetailGet(model.getData());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("productId", productId);
            mHttpBusiness.productDetailGet(params.getParams(), listener, ProductDetailModel.class);
        }
    }

    /**
     * 订单生成请求
     */
    public void orderBasicAdd(OrderBasicAddModel model) {
        if (isHaveInterNet()) {
            // The progress display starts before the order is sent.
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The new order comes back as an OrderDetailModel. Any other or empty reply is
                    // ignored, so orderBasicAddS is not called.
                    if (!EmptyUtils.isEmpty(msg.obj) && msg.obj instanceof OrderDetailModel) {
                        OrderDetailModel detailModel = (OrderDetailModel) msg.obj;
                        mvpView.orderBasicAddS(detailModel.getData());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("productId", model.getProductId());
            params.put("hospitalId", model.getHospitalId());
            params.put("amount", model.getAmount());
            params.put("allPrice", model.getAllPrice());
            params.put("orderStatus", model.getOrderStatus());
            params.put("orderType", model.getOrderType());
            // A non-zero tuanId sends that id and forces isTuanFounder to 0, ignoring the model's
            // own flag. With tuanId 0, no tuanId key is sent and the model's isTuanFounder is used
            // instead.
            if (0 != model.getTuanId()) {
                params.put("tuanId", model.getTuanId());
                params.put("isTuanFounder", 0);
            } else {
                params.put("isTuanFounder", model.getIsTuanFounder());
            }
            params.put("reservePrice", model.getReservePrice());
            mHttpBusiness.orderBasicAdd(params.getParams(), listener, OrderDetailModel.class);
        }
    }
}
