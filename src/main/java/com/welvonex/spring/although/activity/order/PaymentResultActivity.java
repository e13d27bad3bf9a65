/*
 * Shows the outcome of a payment and sends the user onward. initBundleData unpacks an
 * OrderCheckModel from the bundle, copies the info's last tuan time, last tuan count and product
 * onto its order, and records optType. initData then picks a success or failure presentation from
 * the check status. The back key and finishCurrentPage use optType to choose the next screen,
 * while the two text actions open the order list or a web page based on checkModel.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.iview.product.IPaymentResultView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.product.PaymentResultPresenter;

/**
 * 描述：支付结果
 */

public class PaymentResultActivity extends AppBaseActivity<PaymentResultPresenter> implements IPaymentResultView {

    @Bind(R.id.ll_top_contain)
    LinearLayout llTopContain;
    @Bind(R.id.iv_payment_status)
    ImageView ivPaymentStatus;
    @Bind(R.id.tv_check_order)
    TextView tvCheckOrder;
    @Bind(R.id.tv_other_opt)
    TextView tvOtherOpt;
    @Bind(R.id.iv_pay_result_one)
    ImageView ivPayResultOne;
    @Bind(R.id.tv_pay_result_one)
    TextView tvPayResultOne;
    @Bind(R.id.iv_pay_result_two)
    ImageView ivPayResultTwo;
    @Bind(R.id.tv_pay_result_two)
    TextView tvPayResultTwo;
    /**
     * Null until initBundleData finds IntentParams in the bundle; initData and onClick both check
     * it with EmptyUtils before use.
     */
    private OrderCheckModel checkModel;
    private MyOrderModel myOrderModel;
    private ProductContentModel contentModel;
    /**
     * Stays 0 unless the bundle carries an order, and 0 is the product-detail route in
     * finishCurrentPage.
     */
    private int optType;

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected PaymentResultPresenter createPresenter() {
        return new PaymentResultPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initBundleData(Bundle bundle) {
        final IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        // Without IntentParams all three models stay null and optType stays 0.
        if (EmptyUtils.isEmpty(intentParams)) return;
        checkModel = intentParams.getOrderCheckModel();
        if (!EmptyUtils.isEmpty(checkModel)) {
            if (!EmptyUtils.isEmpty(checkModel.getInfo())) {
                if (!EmptyUtils.isEmpty(checkModel.getInfo().getOrder())) {
                    // The order is completed with the info's tuan time, tuan count and product, so
                    // the single MyOrderModel passed to the next screen carries them too.
                    myOrderModel = checkModel.getInfo().getOrder();
                    myOrderModel.setLimitTimeTuan(checkModel.getInfo().getLastTuanTime());
                    myOrderModel.setLastTuanNum(checkModel.getInfo().getLastTuanNum());
                    contentModel = checkModel.getInfo().getProduct();
                    myOrderModel.setProduct(contentModel);
                    optType = intentParams.getOptType();
                }
            }
        }
    }

    @Override
    protected void finishCurrentPage() {
        final IntentParams intentParams = new IntentParams();
        // Guards against an order that never arrived; in that case both product and order go out
        // as null.
        intentParams.setProductContentModel(myOrderModel == null ? null : myOrderModel.getProduct());
        intentParams.setMyOrderModel(myOrderModel);
        // Example: optType 1 sets the static BConstant.isGetBundle flag, tags the params with type
        // 2 and opens MyOrderActivity; optType 0 opens ProductDetailActivity with the order and
        // product; any other value just closes this page, and only that branch calls finish().
        switch (optType) {
            case 0:
                //查看商品详情
                final ActivitySkip groupActivitySkip = new ActivitySkip(ProductDetailActivity.class, this);
                groupActivitySkip.startActivity(intentParams);
                break;
            case 1:
                //查看我的订单
                BConstant.isGetBundle = true;
                final ActivitySkip activitySkip = new ActivitySkip(MyOrderActivity.class, this);
                intentParams.setType(2);
                activitySkip.startActivity(intentParams);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 按物理返回键调用的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack;
        // The back key is always consumed here and rerouted through finishCurrentPage, so the
        // default back handling never runs for it; other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            finishCurrentPage();
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    @Override
    public void initData() {
        setTitle("支付结果");
        if (!EmptyUtils.isEmpty(checkModel)) {
            // Status 3 only swaps in the success icon and keeps the layout's text; any other
            // status shows the failure icon, hides both result icons and replaces the two lines
            // with a centred reminder to pay within 24 hours or have the order cancelled.
            if (checkModel.getStatus() == 3) {
                ivPaymentStatus.setImageResource(R.mipmap.icon_payment_result_success);

            } else {
                //未完成付款
                ivPaymentStatus.setImageResource(R.mipmap.icon_payment_result_success_fail);
                ivPayResultOne.setVisibility(View.GONE);
                ivPayResultTwo.setVisibility(View.GONE);
                tvPayResultOne.setText("请在24小时内完成付款");
                tvPayResultOne.setGravity(Gravity.CENTER);
                tvPayResultTwo.setGravity(Gravity.CENTER);
                tvPayResultTwo.setText("否则您的订单会被系统取消");
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        // initData writes to the bound views, so this binding has to be in place before that runs.
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.tv_check_order, R.id.tv_other_opt})
    public void onClick(View view) {
        final IntentParams intentParams = new IntentParams();
        if (EmptyUtils.isEmpty(checkModel)) return;
        switch (view.getId()) {
            case R.id.tv_check_order:
                if (!EmptyUtils.isEmpty(checkModel.getInfo())) {
                    if (!EmptyUtils.isEmpty(checkModel.getInfo().getOrder())) {
                        BConstant.isGetBundle = true;
                        final ActivitySkip activitySkip = new ActivitySkip(MyOrderActivity.class, this);
                        intentParams.setType(2);
                        activitySkip.startActivity(intentParams);
                    }
                }
                break;
            case R.id.tv_other_opt:
                if (!EmptyUtils.isEmpty(checkModel.getUrlScience())) {
                    CommonWebModel commonWebModel = new CommonWebModel();
                    commonWebModel.setUrl(checkModel.getUrlScience());
                    intentParams.setCommonWebModel(commonWebModel);
                    final ActivitySkip otherSkip = new ActivitySkip(CommonWebActivity.class, this);
                    otherSkip.startActivity(intentParams);
                }
                break;
        }

    }

    @Override
    public void orderDetailGet(MyOrderModel model) {

    }
}
