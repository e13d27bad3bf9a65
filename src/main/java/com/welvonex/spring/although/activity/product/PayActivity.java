/*
 * Runs the payment-method screen for an order: the user picks Alipay or WeChat, and confirm asks
 * the presenter to create a payment order, whose callbacks drive the rest. rechargeInfoS stores
 * the payment id and requests third-party parameters; WeChat parameters are sent through the
 * WeChat API as a PayReq, while Alipay runs PayTask on a worker thread and posts its result to
 * CommonHandler. An Alipay status of "9000", or a PayOrderEvent of type 1 from the event bus,
 * triggers payOrderCheck, and payOrderCheckS picks the next screen by payment status and order
 * type. The back key shows a leave dialog whose action depends on orderType and optType.
 */
package com.welvonex.spring.although.activity.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.library.bus.EventBusManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.order.CollageActivity;
import com.welvonex.spring.although.activity.order.CollageSuccessActivity;
import com.welvonex.spring.although.activity.order.MyOrderActivity;
import com.welvonex.spring.although.activity.order.PaymentResultActivity;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.base.ShareConfig;
import com.welvonex.spring.although.event.PayOrderEvent;
import com.welvonex.spring.although.iview.pay.IPayView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.pay.RechargeOrderModel;
import com.welvonex.spring.although.model.http.pay.WeiXinAppReqModel;
import com.welvonex.spring.although.presenter.pay.PayPresenter;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.PayResult;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.PayView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends AppBaseActivity<PayPresenter> implements IPayView {

    @Bind(R.id.pv_zfb_pay)
    PayView pvZfbPay;
    @Bind(R.id.pv_zfb_pay_line)
    View pvZfbPayLine;
    @Bind(R.id.pv_wx_pay)
    PayView pvWxPay;
    @Bind(R.id.tv_pay_reservations)
    TextView tvPayReservations;
    @Bind(R.id.tv_pay_reservations_price)
    TextView tvPayReservationsPrice;
    @Bind(R.id.tv_pay_surplus_price)
    TextView tvPaySurplusPrice;
    /**
     * Holds "ALI" or "WEIXIN" as set by showCheckedPayType; initView preselects "ALI", so confirm
     * always sends one of the two.
     */
    private String payChennel;//支付方式
    private MyOrderModel model;
    private DialogUtils dialogUtils;
    /**
     * Id of the payment order from rechargeInfoS; it stays 0 until then, and both verification
     * paths pass it to payOrderCheck.
     */
    private long payOrderId;
    /**
     * orderType and optType come from the intent and choose the back-dialog behaviour; optType is
     * also forwarded to result screens and saved for WeChat.
     */
    private int orderType;
    private int optType;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, this);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        model = params.getMyOrderModel();
        orderType = params.getType();
        optType = params.getOptType();
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // The handler is bound to the thread running initView and holds this activity only weakly;
        // payZfb posts the Alipay result to it.
        mHandler = new CommonHandler(this);
        pvZfbPay.setIConText(R.mipmap.icon_pay_zfb, "支付宝支付", "支付宝安全支付", true);
        pvWxPay.setIConText(R.mipmap.icon_pay_wx, "微信支付", "微信安全支付", true);
        // Selects Alipay by default, which sets payChennel to "ALI" and marks its icon.
        showCheckedPayType(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so events stop reaching a destroyed activity.
        EventBusManager.unregister(this);
    }

    @Override
    public void initData() {
        EventBusManager.register(this);
        dialogUtils = new DialogUtils(this);
        // This instance is only used to register the app under WX_PAY; the api field used by
        // payThirdPartS is a second instance created directly with WX_PAY.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp(ShareConfig.WX_PAY);
        api = WXAPIFactory.createWXAPI(this, ShareConfig.WX_PAY);
        setTitle("支付方式");
        setTitleC(R.color.color_333333);
        if (EmptyUtils.isNotEmpty(model)) {
            tvPayReservationsPrice.setText(TextViewUtils.getPrice(model.getTotalReservePrice()));
            // The "pay at the hospital" remainder is shown only when it is nonzero; with a shop
            // price of 0 only the reserve price is filled in.
            if (model.getTotalShopPrice() != 0) {
                tvPaySurplusPrice.setText("到院再付" + TextViewUtils.getPrice(model.getTotalShopPrice()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(PayOrderEvent event) {
        // Only type 1 events start the server check, using the payOrderId saved in rechargeInfoS;
        // other types are ignored.
        if (event.getType() == 1) {
            if (EmptyUtils.isNotEmpty(model))
                mvpPresenter.payOrderCheck(payOrderId, model.getOrderId());
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void needUserLogin() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    protected void finishCurrentPage() {
        // For orderType 0 or 1, optType 1 or 2 just finish on confirm (differing only in message),
        // and any other optType opens MyOrderActivity with type 0, optType 1 and the current model
        // without finishing this page. orderType 2 deletes the order through the presenter, and
        // orderBasicDeleteSuccess then opens the product page. Any other orderType shows no
        // dialog, so back does nothing.
        switch (orderType) {
            case 0:
            case 1:
                switch (optType) {
                    case 1:
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                finish();
                            }
                        });
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, "这是热门商品哦～确定要离开吗？");
                        break;
                    case 2:
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                finish();
                            }
                        });
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, "确定要离开吗？");
                        break;
                    default:
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                BConstant.isGetBundle = true;
                                ActivitySkip orderSkip = new ActivitySkip(MyOrderActivity.class, PayActivity.this);
                                IntentParams params = new IntentParams();
                                params.setType(0);
                                params.setOptType(1);
                                params.setMyOrderModel(model);
                                orderSkip.startActivity(params);
                            }
                        });
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, "这是热门商品哦～确定要离开吗？");
                        break;
                }
                break;
            case 2:
                dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                    @Override
                    public void confirm() {
                        mvpPresenter.orderBasicDelete(model.getOrderId());
                    }
                });
                dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, "这是热门商品哦～确定要离开吗？");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is diverted to finishCurrentPage and the superclass is skipped, so the page is left
        // only through the dialog's confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishCurrentPage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.pv_zfb_pay, R.id.pv_wx_pay, R.id.tv_pay_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pv_zfb_pay:
                showCheckedPayType(0);
                break;
            case R.id.pv_wx_pay:
                showCheckedPayType(1);
                break;
            case R.id.tv_pay_confirm:
                //充值
                BConstant.isGetBundle = true;
                // Sends the reserve price, selected channel and order id; the created payment
                // order comes back in rechargeInfoS.
                mvpPresenter.orderGet(model.getTotalReservePrice(), payChennel, model.getOrderId());
                break;
        }
    }


    /**
     * Type 0 selects Alipay and 1 WeChat, swapping the right icons so only the chosen option shows
     * the checked one; any other value changes nothing.
     */
    public void showCheckedPayType(int type) {
        switch (type) {
            case 0:
                payChennel = "ALI";
                pvZfbPay.setRightIcon(R.mipmap.icon_visit_dechecked);
                pvWxPay.setRightIcon(R.mipmap.icon_visit_default);
                break;
            case 1:
                payChennel = "WEIXIN";
                pvZfbPay.setRightIcon(R.mipmap.icon_visit_default);
                pvWxPay.setRightIcon(R.mipmap.icon_visit_dechecked);
                break;
        }
    }

    @Override
    public void rechargeInfoS(RechargeOrderModel rechargeOrderModel) {
        payOrderId = rechargeOrderModel.getId();
        //充值请求
        String wxId = "";
        // Only WeChat needs the app id; for Alipay an empty string is passed.
        if ("WEIXIN".equals(payChennel)) {
            wxId = ShareConfig.WX_PAY;
        }
        mvpPresenter.payThirdPart(rechargeOrderModel.getId(), payChennel, wxId);
    }

    @Override
    public void payThirdPartS(WeiXinAppReqModel weiXinAppReqBean) {
        // The payment id, order id and optType are written to preferences under fixed keys before
        // the request leaves the app, because the WeChat result does not come back through this
        // activity's callbacks.
        PreferencesUtils.putLong(this, "payId", payOrderId);
        PreferencesUtils.putLong(this, "orderId", model.getOrderId());
        PreferencesUtils.putInt(this, "optType", optType);
        // Each server-supplied field is copied unchanged, since the sign covers the other values
        // and any change would make WeChat reject the request.
        PayReq req = new PayReq();
        req.appId = weiXinAppReqBean.getAppid();
        req.partnerId = weiXinAppReqBean.getPartnerid();
        req.prepayId = weiXinAppReqBean.getPrepayid();
        req.nonceStr = weiXinAppReqBean.getNoncestr();
        req.timeStamp = weiXinAppReqBean.getTimestamp();
        req.packageValue = weiXinAppReqBean.getWeixinPackage();
        req.sign = weiXinAppReqBean.getSign();
        api.sendReq(req);
    }

    //微信支付参数
    IWXAPI api;

    @Override
    public void payThirdPartZFB(String payInfo) {
        payZfb(payInfo);
    }

    CommonHandler mHandler;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread, and the result map returns
     * to mHandler as an SDK_PAY_FLAG message. An empty payInfo makes the thread return without
     * sending a message, so no check follows.
     */
    public void payZfb(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // 构造PayTask 对象
                if (EmptyUtils.isEmpty(payInfo)) return;
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void finishTask(String message) {

    }

    @Override
    public void payOrderCheckS(OrderCheckModel model) {
        // When info is empty, orderModel stays null, and a status 3 result then opens no screen.
        OrderCheckModel.InfoBean info = model.getInfo();
        IntentParams params = new IntentParams();
        params.setOrderCheckModel(model);
        MyOrderModel orderModel = null;
        if (EmptyUtils.isNotEmpty(info)) {
            orderModel = info.getOrder();
        }
        params.setOptType(optType);
        if (EmptyUtils.isNotEmpty(model))
            switch (model.getStatus()) {// 支付状态：3支付成功，4支付失败
                case 3:
                    if (EmptyUtils.isNotEmpty(orderModel)) {
                        switch (orderModel.getOrderType()) {// 订单类型,正常订单，拼团，包金院订金，包金院尾款
                            case 0:
                                ActivitySkip paymentResult = new ActivitySkip(PaymentResultActivity.class, this);
                                paymentResult.startActivity(params);
                                break;
                            case 1:
                                //拼团成功
                                if (orderModel.getLastTuanNum() == 0) {
                                    ActivitySkip collageSuccessResult = new ActivitySkip(CollageSuccessActivity.class, this);
                                    collageSuccessResult.startActivity(params);
                                } else {
                                    //拼团页
                                    ActivitySkip collageResult = new ActivitySkip(CollageActivity.class, this);
                                    collageResult.startActivity(params);
                                }
                                break;
                            case 2:
                            case 3:
                                //包金院
                                ActivitySkip payResult = new ActivitySkip(PaymentResultActivity.class, this);
                                payResult.startActivity(params);
                                break;
                        }
                    }
                    break;
                case 4:
                    ActivitySkip paymentResult = new ActivitySkip(PaymentResultActivity.class, this);
                    paymentResult.startActivity(params);
                    break;
            }
    }

    @Override
    public void orderBasicDeleteSuccess() {
        IntentParams params = new IntentParams();
        // After the server deletes the order, the order's product page is opened; this activity is
        // not finished here.
        params.setProductContentModel(model.getProduct());
        ActivitySkip start = new ActivitySkip(ProductDetailActivity.class, this);
        start.startActivity(params);
    }

    /**
     * Static and holding only a WeakReference, so messages still queued do not keep a closed
     * activity alive.
     */
    static class CommonHandler extends Handler {
        WeakReference<PayActivity> mActivity;

        public CommonHandler(PayActivity activity) {
            mActivity = new WeakReference<PayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus "9000" counts as paid; any other value, such as a
                    // cancelled payment, leaves the handler without a server check.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (EmptyUtils.isNotEmpty(mActivity.get()))
                            mActivity.get().mvpPresenter.payOrderCheck(mActivity.get().payOrderId, mActivity.get().model.getOrderId());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
