/*
 * Loads the refund reasons for an order and submits a refund request for it, reporting to the
 * IApplyRefundView in mvpView. Both methods run only when isHaveInterNet() is true. Each builds a
 * ResultCallbackIm, wraps it with mCommonView in a BaseRequestListener, and sends an orderId-keyed
 * HttpUploadParams map through mHttpBusiness. The two calls are independent, although the reasonId
 * for the refund is expected to come from the reasons returned earlier.
 */
package com.welvonex.spring.although.presenter.product;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.product.IApplyRefundView;
import com.welvonex.spring.although.model.http.order.CancelOrderModel;
import com.welvonex.spring.although.model.http.order.RefundReasonData;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class ApplyRefundPresenter extends APPBasePresenter<IApplyRefundView> {
    public ApplyRefundPresenter(Context context, CommonView mCommonView, IApplyRefundView iApplyRefundView) {
        super(context, mCommonView, iApplyRefundView);
    }

    /**
     * 获取退款原因信息
     *
     * @param orderId 订单的Id
     */
    public void orderReasonRefund(long orderId) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        // The parsed RefundReasonData and its getData() payload both go to the
                        // view. An empty msg.obj is dropped without any call.
                        RefundReasonData model = (RefundReasonData) msg.obj;
                        mvpView.orderReasonRefund(model, model.getData());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            mHttpBusiness.orderReasonRefund(params.getParams(), listener, RefundReasonData.class);
        }
    }

    /**
     * 退款
     *
     * @param orderId  订单的id
     * @param reasonId 申请退款的原因id
     */
    public void refundRefunding(long orderId, int reasonId) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    //退款成功的信息
                    mvpView.orderUpdateStatusSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            params.put("reasonId", reasonId);
            // The reply is requested as CancelOrderModel, but success never reads msg.obj, so any
            // successful reply triggers orderUpdateStatusSuccess.
            mHttpBusiness.refundRefunding(params.getParams(), listener, CancelOrderModel.class);
        }
    }
}
