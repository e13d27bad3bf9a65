/*
 * Fetches one order's details for the payment result screen. When isHaveInterNet() is true, it
 * sends the orderId through mHttpBusiness and passes the parsed OrderDetailModel's data to the
 * IPaymentResultView in mvpView.
 */
package com.welvonex.spring.although.presenter.product;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.product.IPaymentResultView;
import com.welvonex.spring.although.model.http.order.OrderDetailModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class PaymentResultPresenter extends APPBasePresenter<IPaymentResultView> {
    public PaymentResultPresenter(Context context, CommonView mCommonView, IPaymentResultView iPaymentResultView) {
        super(context, mCommonView, iPaymentResultView);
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
                    // An empty reply, or one of another type, is dropped without calling the view.
                    // Only getData() is forwarded; the order times are not.
                    if (!EmptyUtils.isEmpty(msg.obj) && msg.obj instanceof OrderDetailModel) {
                        OrderDetailModel detailModel = (OrderDetailModel) msg.obj;
                        mvpView.orderDetailGet(detailModel.getData());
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
