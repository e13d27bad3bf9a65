/*
 * Sends the payment screen's order and payment requests and hands each parsed reply to the
 * IPayView held in mvpView. Each public method does its work only when isHaveInterNet() returns
 * true. It then packs its arguments into an HttpUploadParams map and passes that map to
 * mHttpBusiness, together with a BaseRequestListener that wraps a ResultCallbackIm and the shared
 * mCommonView. Each success callback casts msg.obj to the model class named in the request and
 * forwards its data to the view. The methods share no state of their own beyond what
 * APPBasePresenter provides, so they can be called in any order.
 */
package com.welvonex.spring.although.presenter.pay;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.pay.IPayView;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.pay.OrderGetModel;
import com.welvonex.spring.although.model.http.pay.PayThirdPardModel;
import com.welvonex.spring.although.model.http.pay.PayWxModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class PayPresenter extends APPBasePresenter<IPayView> {
    public PayPresenter(Context context, CommonView mCommonView, IPayView iPayView) {
        super(context, mCommonView, iPayView);
    }

    /**
     * 删除订单
     *
     * @param orderId 订单的id
     */
    public void orderBasicDelete(long orderId) {
        // When isHaveInterNet() returns false the method returns at once, and the view receives
        // neither a callback nor an error from this class.
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderId", orderId);
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.orderBasicDeleteSuccess();
                }
            };
            // Only success is overridden, so every other outcome falls to ResultCallbackIm's own
            // handling and to mCommonView, which the listener also receives.
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            // The reply is parsed as BaseUpload, but success never reads msg.obj, so any
            // successful reply simply reports the deletion to the view.
            mHttpBusiness.orderBasicDelete(params.getParams(), listener, BaseUpload.class);
        }
    }

    /**
     * 查询订单状态
     *
     * @param payId      支付编号
     * @param payOrderId 订单编号
     */
    public void payOrderCheck(long payId, long payOrderId) {
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("payOrderId", payId);
            params.put("orderId", payOrderId);
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // If EmptyUtils reports msg.obj as empty, the view is not called at all, so a
                    // caller waiting on payOrderCheckS gets no answer for that reply.
                    if (EmptyUtils.isNotEmpty(msg.obj)) {
                        mvpView.payOrderCheckS((OrderCheckModel) msg.obj);
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            mHttpBusiness.payOrderCheck(params.getParams(), listener, OrderCheckModel.class);
        }
    }


    /**
     * 第三方支付
     *
     * @param payOrderId 支付编号
     * @param payChennel 支付的通道号
     * @param wxId       微信的appId
     */
    public void payThirdPart(long payOrderId, String payChennel, String wxId) {
        if (isHaveInterNet()) {
            // The progress display is started before the request, as it is in orderGet but not in
            // the two methods above.
            mCommonView.showProgress();
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("payOrderId", payOrderId);
            params.put("payChannel", payChennel);
            //微信独有的appId
            if (EmptyUtils.isNotEmpty(wxId)) {
                params.put("appId", wxId);
            }
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        // Both model types are tested because this one handler serves both
                        // requests below. A "WEIXIN" request asks for PayWxModel and reaches
                        // payThirdPartS; any other channel asks for PayThirdPardModel and reaches
                        // payThirdPartZFB.
                        if (msg.obj instanceof PayThirdPardModel) {
                            PayThirdPardModel payThirdPardModel = (PayThirdPardModel) msg.obj;
                            if (EmptyUtils.isNotEmpty(payThirdPardModel.getData())) {
                                mvpView.payThirdPartZFB(payThirdPardModel.getData());
                            }
                        }
                        if (msg.obj instanceof PayWxModel) {
                            PayWxModel payModel = (PayWxModel) msg.obj;
                            if (EmptyUtils.isNotEmpty(payModel.getData())) {
                                mvpView.payThirdPartS(payModel.getData());
                            }
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            // The match is exact and case-sensitive. "weixin", null or any other value takes the
            // else branch, and calling equals on the literal means a null channel throws no
            // exception.
            if ("WEIXIN".equals(payChennel)) {
                mHttpBusiness.payThirdPart(params.getParams(), listener, PayWxModel.class);
            } else {
                mHttpBusiness.payThirdPart(params.getParams(), listener, PayThirdPardModel.class);
            }
        }
    }

    /**
     * 支付之后，获取订单的信息详情提示
     *
     * @param cash    支付金额
     * @param aisleNo 支付的通道号
     * @param orderId 订单编号
     */
    public void orderGet(double cash, String aisleNo, long orderId) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("cash", cash);
            params.put("payChannel", aisleNo);
            params.put("orderId", orderId);
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // mvpView is checked as well as msg.obj, so a reply that arrives after the
                    // view is gone is skipped.
                    if (!EmptyUtils.isEmpty(mvpView) && EmptyUtils.isNotEmpty(msg.obj)) {
                        OrderGetModel orderGetModel = (OrderGetModel) msg.obj;
                        mvpView.rechargeInfoS(orderGetModel.getData());
                    }
                }

                // other receives messages that do not reach success. Only the code 11 is acted on:
                // its msg.obj is cast to String for finishTask, so any other object type would
                // throw ClassCastException. All other codes are ignored here.
                @Override
                public void other(Message msg) {
                    //执行一个错误或者成功的结果显示
                    if (msg.what == 11) {
                        mvpView.finishTask((String) msg.obj);
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            mHttpBusiness.orderGet(params.getParams(), listener, OrderGetModel.class);
        }
    }
}
