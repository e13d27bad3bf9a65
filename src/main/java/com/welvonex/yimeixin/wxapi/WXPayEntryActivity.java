/*
 * Handles WeChat pay callbacks. initView, which the base activity's onCreate calls, creates the
 * WeChat API with the pay app id and hands it the launching intent; onNewIntent hands it any later
 * intent, so results arrive in onResp. onResp shows a success toast and posts a PayOrderEvent when
 * the error code is 0, then finishes the activity either way. The class also serves as the
 * PayPresenter view. Of those callbacks only payOrderCheckS does work: it picks a result screen
 * from the check status and order type, and passes along the check model and a stored operation
 * type.
 */
package com.welvonex.yimeixin.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.library.bus.EventBusManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.order.CollageActivity;
import com.welvonex.spring.although.activity.order.PaymentResultActivity;
import com.welvonex.spring.although.base.ShareConfig;
import com.welvonex.spring.although.event.PayOrderEvent;
import com.welvonex.spring.although.iview.pay.IPayView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.pay.RechargeOrderModel;
import com.welvonex.spring.although.model.http.pay.WeiXinAppReqModel;
import com.welvonex.spring.although.presenter.pay.PayPresenter;

public class WXPayEntryActivity extends AppBaseActivity<PayPresenter> implements IWXAPIEventHandler, IPayView {


    /**
     * Created in initView during onCreate, so it already exists when onNewIntent passes it a later
     * intent.
     */
    private IWXAPI api;
    private SharedPreferences sp;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback intent instead of the one that
        // first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        long payId= PreferencesUtils.getLong(this,"payId");
        long orderId=PreferencesUtils.getLong(this,"orderId");
        // Only code 0 gets a toast and an event; any other code skips straight to finish.
        switch (resp.errCode) {
            case 0:
                ToastUtils.show(this,"商品购买成功");
                PayOrderEvent eventAll=new PayOrderEvent();
                eventAll.setType(1);
                EventBusManager.post(eventAll);
                break;
        }
        // Runs after every response, so the activity closes as soon as WeChat reports back.
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void clientVerify(Context context, int detailed) {

    }

    @Override
    public void rechargeInfoS(RechargeOrderModel rechargeOrderModel) {

    }

    @Override
    public void payThirdPartS(WeiXinAppReqModel weiXinAppReqBean) {

    }

    @Override
    public void payThirdPartZFB(String orderInfo) {

    }

    @Override
    public void finishTask(String msg) {

    }


    @Override
    public void initView() {
        // handleIntent parses the launching intent and calls back onReq or onResp on this
        // activity.
        api = WXAPIFactory.createWXAPI(this, ShareConfig.WX_PAY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void orderBasicDeleteSuccess() {//删除成功

    }

    /**
     * Status 3 opens a screen chosen by the order type, status 4 always opens
     * PaymentResultActivity, and any other status opens nothing. Every screen opened receives the
     * check model and the stored optType in IntentParams.
     */
    @Override
    public void payOrderCheckS(OrderCheckModel orderCheckBean) {//校验后

        OrderCheckModel.InfoBean infoBean = orderCheckBean.getInfo();

        IntentParams paramsModel = new IntentParams();
        paramsModel.setOrderCheckModel(orderCheckBean);

        // Stays null when the check carries no info, and then status 3 opens nothing.
        MyOrderModel orderBean=null;
        if (EmptyUtils.isNotEmpty(infoBean)) {
            orderBean=infoBean.getOrder();
        }
        // optType comes from shared preferences, not from the check result.
        int optType = PreferencesUtils.getInt(this, "optType");
        paramsModel.setOptType(optType);
        if (EmptyUtils.isNotEmpty(orderCheckBean)) {
            switch (orderCheckBean.getStatus()) {
                case 3:
                    if(EmptyUtils.isNotEmpty(orderBean)){
                        // Example: status 3 with order type 0 opens PaymentResultActivity, with
                        // type 1 opens CollageActivity, and any other type opens nothing.
                        switch (orderBean.getOrderType()) {
                            case 0:
                                ActivitySkip activitySkip = new ActivitySkip(PaymentResultActivity.class,WXPayEntryActivity.this);
                                activitySkip.startActivity(paramsModel);
                                break;
                            case 1:
                                ActivitySkip skip = new ActivitySkip(CollageActivity.class, this);
                                skip.startActivity(paramsModel);
                                break;
                        }
                    }
                    break;
                case 4:
                    ActivitySkip paymentResultSkip = new ActivitySkip(PaymentResultActivity.class,WXPayEntryActivity.this);
                    paymentResultSkip.startActivity(paramsModel);
                    break;
            }
        }
    }

    @Override
    public void bindView() {

    }

}
