/*
 * Shows an order's state from an OrderCheckModel: how many people are still needed, the creation
 * time, the product, the patient info avatar and a live countdown. initBundleData unpacks the
 * order, product, patient info and optType. initData then starts a Timer whose background ticks
 * shrink the order's remaining time and post OrderEvents, which onEventHome renders on the main
 * thread. Registration in initView is undone in onDestroy, which also cancels the timer. The back
 * key goes through finishCurrentPage, which routes by optType.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.event.OrderEvent;
import com.welvonex.spring.although.iview.product.IPaymentResultView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.presenter.product.PaymentResultPresenter;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShareUtils;
import com.welvonex.spring.although.widgets.TextViewFixTouchConsume;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageActivity extends AppBaseActivity<PaymentResultPresenter> implements IPaymentResultView {

    @Bind(R.id.view_person_notice)
    TextViewFixTouchConsume viewPersonNotice;
    @Bind(R.id.ll_collage_result_contain)
    LinearLayout llCollageResultContain;
    @Bind(R.id.tv_collage_time)
    TextView tvCollageTime;
    @Bind(R.id.tv_order_begin_time)
    TextView tvOrderBeginTime;
    @Bind(R.id.ll_collage_result_bottom)
    LinearLayout llCollageResultBottom;
    @Bind(R.id.view_product)
    ProductInfoView viewProduct;
    @Bind(R.id.ll_contain_success_contain)
    LinearLayout llContainSuccessContain;
    @Bind(R.id.tv_collage_notice)
    TextView tvCollageNotice;
    @Bind(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @Bind(R.id.iv_default_header)
    ImageView ivDefaultHeader;

    private OrderCheckModel checkModel;
    /**
     * Chooses where finishCurrentPage navigates: 0 opens the product detail, 1 opens the order
     * list, and any other value opens nothing. It stays 0 when initBundleData returns early.
     */
    private int optType;
    private MyOrderModel myOrderModel;
    private ProductContentModel contentModel;
    /**
     * Created in initData and cancelled either by its own task once time runs out or in onDestroy.
     */
    private Timer timer;
    private ShareUtils shareUtils;
    private UploadPersonModel personInfoModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(OrderEvent event) {
        // Only type 1 events come from startTimer. The carried model is the same instance the
        // timer thread keeps decrementing, so the text shows whatever value it holds at delivery.
        if (event.getType() == 1) {
            MyOrderModel model = event.getModel();
            tvCollageTime.setText(TimeUtils.forTimeTwo(model.getLastTimeTuan()));
        }
    }

    @Override
    protected PaymentResultPresenter createPresenter() {
        return new PaymentResultPresenter(this, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_result;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isEmpty(intentParams)) return;
        checkModel = intentParams.getOrderCheckModel();
        // Any missing layer returns before myOrderModel is set. initData then sees null and skips
        // the page setup, the timer and shareUtils.
        if (EmptyUtils.isEmpty(checkModel) || EmptyUtils.isEmpty(checkModel.getInfo()) || EmptyUtils.isEmpty(checkModel.getInfo().getOrder()))
            return;
        myOrderModel = checkModel.getInfo().getOrder();
        contentModel = checkModel.getInfo().getProduct();
        // Attaches the product to the order so later code can reach it through
        // myOrderModel.getProduct() alone.
        myOrderModel.setProduct(contentModel);
        personInfoModel = checkModel.getInfo().getPatientInfo();
        optType = intentParams.getOptType();
    }

    // Counts the group-buy time down once a second and publishes each tick
    private void startTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread. Example: with 3000 ms left, the ticks post 2000,
                // 1000 and 0, and the fourth tick finds 0 and cancels, so the last update shows
                // zero.
                if (myOrderModel.getLastTimeTuan() <= 0) {
                    timer.cancel();
                    return;
                } else {
                    myOrderModel.setLastTimeTuan(myOrderModel.getLastTimeTuan() - 1000L);
                    OrderEvent orderEvent = new OrderEvent();
                    orderEvent.setType(1);
                    orderEvent.setModel(myOrderModel);
                    EventBusManager.post(orderEvent);
                }
            }
        }, 0, 1000L);
    }

    @Override
    public void initView() {
        // Registration lets the countdown events reach onEventHome; the matching unregister is in
        // onDestroy.
        EventBusManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        // timer is null when initData returned early, hence the guard.
        if (EmptyUtils.isNotEmpty(timer)) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void initData() {
        if (EmptyUtils.isEmpty(myOrderModel)) return;
        timer = new Timer();
        shareUtils = new ShareUtils(this);
        setTitle("支付结果");
        startTimer();
        tvOrderBeginTime.setText("发起时间:" + TimeUtils.getTime(myOrderModel.getCreateTime()));
        viewProduct.initProductContentModel(myOrderModel.getProduct(), 1);
        StringBuffer stringBuffer = new StringBuffer();
        // Only the count sits inside the font tag, so Html.fromHtml colors just that number; a
        // count of 2 shows 2 in that color within the plain text.
        stringBuffer.append("还差<font color=\"#d7ae77\">").append(myOrderModel.getLastTuanNum()).append("</font>人,快邀请好友一起来拼单吧");
        viewPersonNotice.setText(Html.fromHtml(stringBuffer.toString()));
        if (EmptyUtils.isNotEmpty(personInfoModel)) {
            ImageLoader.getInstance().displayImage(personInfoModel.getAvatar(), ivDefaultHeader, ImageLoaderConfig.initAdapterOptions());
        }
    }

    @Override
    public void setListener() {

    }


    @Override
    protected void finishCurrentPage() {
        IntentParams intentParams = new IntentParams();
        // The product is read only when the order exists, so this still builds params when the
        // bundle held no order.
        intentParams.setProductContentModel(myOrderModel == null ? null : myOrderModel.getProduct());
        intentParams.setMyOrderModel(myOrderModel);
        switch (optType) {
            case 0:
                new ActivitySkip(ProductDetailActivity.class, CollageActivity.this).startActivity(intentParams);
                break;
            case 1:
                BConstant.isGetBundle = true;
                ActivitySkip activitySkip = new ActivitySkip(MyOrderActivity.class, CollageActivity.this);
                intentParams.setType(1);
                activitySkip.startActivity(intentParams);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // Back is consumed and routed through finishCurrentPage; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishCurrentPage();
            bool = true;
        }else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    @OnClick(R.id.tv_invite_friend)
    public void onClick() {
        // shareUtils exists only after initData found an order, so this guard also keeps
        // myOrderModel from being null in the share call.
        if (EmptyUtils.isEmpty(shareUtils)) return;
        shareUtils.shareProductUrl(this,shareUtils.getShareUrl(myOrderModel),myOrderModel.getProduct().getTitle(),myOrderModel.getProduct().getShareContent(),myOrderModel.getProduct().getIco(),true);
    }

    @Override
    public void clientVerify(Context context, int optType) {

    }

    @Override
    public void orderDetailGet(MyOrderModel myOrderModel) {

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }
}
