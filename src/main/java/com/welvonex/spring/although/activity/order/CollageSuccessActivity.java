/*
 * Shows the result of paying for a group-buy order and offers follow-up navigation. initBundleData
 * unpacks the payment check from the intent, copies group and product data onto the order model,
 * and keeps the patient info and optType. initData then draws the status icon, product and avatar
 * from those fields, so it relies on them being set first. The two action texts open the order
 * list or a web page, and Back is routed through finishCurrentPage, which navigates by optType
 * instead of closing.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.presenter.product.PaymentResultPresenter;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

/**
 * 拼团订单支付成功界面
 */
public class CollageSuccessActivity extends AppBaseActivity<PaymentResultPresenter> implements IPaymentResultView {

    @Bind(R.id.ll_top_contain)
    LinearLayout llTopContain;
    @Bind(R.id.iv_payment_status)
    ImageView ivPaymentStatus;
    @Bind(R.id.tv_check_order)
    TextView tvCheckOrder;
    @Bind(R.id.tv_other_opt)
    TextView tvOtherOpt;
    @Bind(R.id.iv_collage_success_header)
    ImageView ivCollageSuccessHeader;
    @Bind(R.id.view_product)
    ProductInfoView viewProduct;

    /**
     * 订单信息
     */
    private OrderCheckModel checkModel;
    /**
     * Stays null unless checkModel, its info and its order are all present; initData and
     * finishCurrentPage guard against that null.
     */
    private MyOrderModel myOrderModel;
    /**
     * 商品信息
     */
    private ProductContentModel contentModel;
    /**
     * 患者信息
     */
    private UploadPersonModel personInfoModel;
    /**
     * Set only together with the order, so when the order chain is missing it keeps its default 0
     * and Back opens product detail.
     */
    private int optType;


    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected PaymentResultPresenter createPresenter() {
        return new PaymentResultPresenter(this, this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_success;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(intentParams)) {
            checkModel = intentParams.getOrderCheckModel();
            // All three levels must be non-empty before anything is read; otherwise checkModel is
            // still kept but the order, product, patient and optType fields stay at their
            // defaults.
            if (!EmptyUtils.isEmpty(checkModel) && !EmptyUtils.isEmpty(checkModel.getInfo())
                    && !EmptyUtils.isEmpty(checkModel.getInfo().getOrder())) {
                myOrderModel = checkModel.getInfo().getOrder();
                // The setters fill the order with the group deadline, remaining member count and
                // product, so these go along with it when finishCurrentPage passes it on.
                myOrderModel.setLimitTimeTuan(checkModel.getInfo().getLastTuanTime());
                myOrderModel.setLastTuanNum(checkModel.getInfo().getLastTuanNum());
                contentModel = checkModel.getInfo().getProduct();
                myOrderModel.setProduct(contentModel);
                personInfoModel = checkModel.getInfo().getPatientInfo();
                optType = intentParams.getOptType();
            }
        }
    }

    /**
     * Replaces the default close and routes by optType: 0 opens product detail and 1 opens my
     * orders. Any other value opens nothing and leaves this page open. Without an order from
     * initBundleData, the page opened gets no product.
     */
    @Override
    protected void finishCurrentPage() {
        IntentParams intentParams = new IntentParams();
        // The ternary keeps a missing order from throwing; the next page then gets null for both
        // product and order.
        intentParams.setProductContentModel(myOrderModel == null ? null : myOrderModel.getProduct());
        intentParams.setMyOrderModel(myOrderModel);
        switch (optType) {
            case 0: //拼团详情
                ActivitySkip activitySkip = new ActivitySkip(ProductDetailActivity.class, this);
                activitySkip.startActivity(intentParams);
                break;
            case 1: //我的订单
                // Sets the shared static flag and uses type 2, the same as the check-order click,
                // but this path also carries the order and its product.
                BConstant.isGetBundle = true;
                ActivitySkip activitySkip1 = new ActivitySkip(MyOrderActivity.class, this);
                intentParams.setType(2);
                activitySkip1.startActivity(intentParams);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the superclass never handles it; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishCurrentPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        setTitle("支付结果");
        if (!EmptyUtils.isEmpty(checkModel)) {
            // Only status 3 shows the success icon; any other value, for example 0 or 2, shows the
            // failure icon.
            if (checkModel.getStatus() == 3) {
                ivPaymentStatus.setImageResource(R.mipmap.icon_payment_result_success);
            } else {
                ivPaymentStatus.setImageResource(R.mipmap.icon_payment_result_success_fail);
            }
            // Passes null when no order came with the intent; the product view always gets mode 1
            // here.
            viewProduct.initProductContentModel(myOrderModel == null ? null : myOrderModel.getProduct(), 1);
            // Without patient info the avatar is not loaded and the header keeps whatever image
            // the layout gives it.
            if (EmptyUtils.isNotEmpty(personInfoModel)) {
                ImageLoader.getInstance().displayImage(personInfoModel.getAvatar(), ivCollageSuccessHeader, ImageLoaderConfig.initAdapterOptions());
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        // Fills the @Bind fields that initData and onClick use; until this runs those views are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.tv_check_order, R.id.tv_other_opt})
    public void onClick(View view) {
        IntentParams intentParams = new IntentParams();
        switch (view.getId()) {
            case R.id.tv_check_order: //查看订单
                // Opens the order list only when the payment result came with an order, yet the
                // intent it sends carries only type 2 and no order.
                if (!EmptyUtils.isEmpty(checkModel.getInfo()) && !EmptyUtils.isEmpty(checkModel.getInfo().getOrder())) {
                    BConstant.isGetBundle = true;
                    ActivitySkip activitySkip = new ActivitySkip(MyOrderActivity.class, this);
                    intentParams.setType(2);
                    activitySkip.startActivity(intentParams);
                }
                break;
            case R.id.tv_other_opt:
                // The link comes from the payment check and opens in the shared web page; with an
                // empty link the button does nothing.
                if (!EmptyUtils.isEmpty(checkModel.getUrlScience())) {
                    CommonWebModel commonWebModel = new CommonWebModel();
                    commonWebModel.setUrl(checkModel.getUrlScience());
                    intentParams.setCommonWebModel(commonWebModel);
                    ActivitySkip activitySkip1 = new ActivitySkip(CommonWebActivity.class, this);
                    activitySkip1.startActivity(intentParams);
                }
                break;
        }
    }

    @Override
    public void orderDetailGet(MyOrderModel myOrderModel) {

    }
}
