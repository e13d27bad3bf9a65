/*
 * Serves the order detail screen: it fetches cancel reasons and order details, changes an order's
 * status, and sends a delete request. Every method runs only when isHaveInterNet() is true and
 * follows the same path. A ResultCallbackIm's success handler is wrapped with mCommonView in a
 * BaseRequestListener. An HttpUploadParams map is built from the arguments, and mHttpBusiness
 * receives the map, the listener and the model class that success casts msg.obj to. Replies are
 * forwarded to the IOrderDetailView held in mvpView.
 */
package com.welvonex.spring.although.presenter.product;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.product.IOrderDetailView;
import com.welvonex.spring.although.model.http.order.CancelOrderModel;
import com.welvonex.spring.although.model.http.order.OrderDetailModel;
import com.welvonex.spring.although.model.http.order.OrderReasonCancelModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class OrderDetailPresenter extends APPBasePresenter<IOrderDetailView> {
    public OrderDetailPresenter(Context context, CommonView mCommonView, IOrderDetailView iOrderDetailview) {
        super(context, mCommonView, iOrderDetailview);
    }

    /**
     * 查看取消订单的原因
     */
    public void orderReasonCancel(final boolean isShowDialog) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        OrderReasonCancelModel model = (OrderReasonCancelModel) msg.obj;
                        // The view is checked before use, so a reply that arrives after mvpView is
                        // cleared is skipped. isShowDialog is captured when the request is made
                        // and is passed to the view unchanged alongside the reasons.
                        if (EmptyUtils.isNotEmpty(mvpView)) {
                            mvpView.orderReasonCancel(model.getData(), isShowDialog);
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // No arguments are put into the map, so this request carries only what
            // HttpUploadParams builds from the context.
            mHttpBusiness.orderReasonCancel(params.getParams(), listener, OrderReasonCancelModel.class);
        }
    }

    /**
     * 取消订单
     *
     * @param orderId     订单编号
     * @param orderStatus 订单状态
     * @param reasonId    取消原因id
     */
    public void orderUpdateStatus(long orderId, int orderStatus, int reasonId) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.orderUpdateStatusSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            params.put("orderStatus", orderStatus);
            params.put("reasonId", reasonId);
            // orderStatus and reasonId are sent exactly as given, with no range check here.
            // Success ignores the CancelOrderModel body and only notifies the view.
            mHttpBusiness.orderUpdateStatus(params.getParams(), listener, CancelOrderModel.class);
        }
    }

    /**
     * 删除订单
     *
     * @param orderId      订单编号
     * @param isShowDialog
     */
    public void orderBasicDelete(long orderId, final boolean isShowDialog) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (EmptyUtils.isEmpty(msg.obj)) {
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            mHttpBusiness.orderBasicDelete(params.getParams(), listener, OrderReasonCancelModel.class);
        }
    }

    /**
     * 订单详情
     *
     * @param orderId
     */
    public void orderDetailGet(long orderId) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The instanceof test drops a reply of any other type instead of letting the
                    // cast throw ClassCastException.
                    if (!EmptyUtils.isEmpty(msg.obj) && msg.obj instanceof OrderDetailModel) {
                        OrderDetailModel detailModel = (OrderDetailModel) msg.obj;
                        // Both the order data and getOrderTimes() from the same reply go to the
                        // view in one call.
                        mvpView.orderDetailGet(detailModel.getData(), detailModel.getOrderTimes());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            mHttpBusiness.orderDetailGet(params.getParams(), listener, OrderDetailModel.class);
        }
    }
}
