/*
 * Shows a product's order summary, lets the user change the quantity, and submits the order before
 * moving to the payment screen. The launch data read in initBundleData decides the flow: when
 * optType is 2 the product is fetched again through the presenter and productDetailGet then runs
 * initProductData, and otherwise the passed model is used directly. initProductData picks per-unit
 * deposit (onePrice) and pay-later (shopPrice) amounts by order type. showNumber scales them by
 * quantity into totalPrice and totalShopPrice, and onClick copies those totals into
 * orderBasicAddModel for orderBasicAdd. On success, orderBasicAddS opens PayActivity.
 */
package com.welvonex.spring.although.activity.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.MoneyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.iview.product.IPlaceOrderView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.OrderBasicAddModel;
import com.welvonex.spring.although.presenter.product.PlaceOrderPresenter;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

/**
 * 确认订单
 */

public class PlaceOrderActivity extends AppBaseActivity<PlaceOrderPresenter> implements IPlaceOrderView {

    @Bind(R.id.tv_place_price)
    TextView tvPlacePrice;
    @Bind(R.id.tv_place_surplus)
    TextView tvPlaceSurplus;

    @Bind(R.id.view_product_info)
    ProductInfoView viewProductInfo;

    @Bind(R.id.view_product_info_line)
    View viewProductInfoLine;

    @Bind(R.id.tv_reservations)
    TextView tvReservations;
    @Bind(R.id.tv_reservations_price)
    TextView tvReservationsPrice;
    @Bind(R.id.tv_surplus_price)
    TextView tvSurplusPrice;
    @Bind(R.id.tv_place_order_number)
    TextView tvPlaceOrderNumber;
    /**
     * 商品实体
     */
    private ProductContentModel productContentModel;
    /**
     * 团实体
     */
    private OrderTuansModel orderTuansModel;
    /**
     * 订单类型
     */
    private int type;

    /**
     * 订单内容实体
     */
    private OrderBasicAddModel orderBasicAddModel = new OrderBasicAddModel();

    /**
     * Value 2 makes initData reload the product and makes finishCurrentPage return to
     * HomeActivity; any other value uses the passed product and simply finishes.
     */
    private int optType;

    /**
     * 记录需要支付的费用
     */
    private long totalPrice;
    /**
     * 记录需要到院再付的费用
     */
    private long totalShopPrice;

    /**
     * One unit's amount still due later, which is the full price minus the deposit for the chosen
     * order type; showNumber multiplies it by the quantity.
     */
    private long shopPrice;

    /**
     * One unit's deposit for the chosen order type, used as the base for totalPrice.
     */
    private long onePrice;

    @Override
    protected PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter(this, this, this);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // The result is used on the next lines without a check, so whoever starts this screen must
        // put an IntentParams into the bundle.
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        productContentModel = intentParams.getProductContentModel();
        orderTuansModel = intentParams.getOrderTuansModel();
        type = intentParams.getType();
        optType = intentParams.getOptType();
    }

    @Override
    protected void finishCurrentPage() {
        if (optType == 2) {
            ActivitySkip activitySkip = new ActivitySkip(HomeActivity.class, this);
            activitySkip.startActivity();
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_order;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        setTitle("确认订单");
        if (optType == 2) {
            // With optType 2 the price views stay unfilled until the presenter calls
            // productDetailGet; the passed model must still carry the product id.
            mvpPresenter.productDetailGet(productContentModel.getId());
        } else {
            initProductData();
        }
    }

    /**
     * 设置商品信息
     */
    private void initProductData() {
        viewProductInfo.initProductContentModel(productContentModel, type);

        orderBasicAddModel.setProductId(productContentModel.getId());
        // getHospInfo() is dereferenced directly, so the product model must include hospital info.
        orderBasicAddModel.setHospitalId(productContentModel.getHospInfo().getId());
        orderBasicAddModel.setOrderStatus(0);

        StringBuffer placeSurplusPrice = new StringBuffer();
        StringBuffer placePrice = new StringBuffer();
        // Type 0 is priced from the online price and reserve, and types 1 and 2 from the group
        // price and group reserve. Any other type sets no order type, leaves shopPrice and
        // onePrice at their earlier values (zero on the first run), and leaves both price texts
        // empty. Example for type 0: online price 10000 and reserve 2000 give onePrice 2000 and
        // shopPrice 8000.
        switch (type) {
            case 0:
                shopPrice = productContentModel.getPriceOnline() - productContentModel.getPriceReserve();
                onePrice = productContentModel.getPriceReserve();
                placeSurplusPrice.append("到院再付").append(TextViewUtils.getPrice(shopPrice));
                placePrice.append("预约金合计：").append(TextViewUtils.getPrice(productContentModel.getPriceReserve()));
                tvReservationsPrice.setText(TextViewUtils.getPrice(productContentModel.getPriceReserve()));
                orderBasicAddModel.setOrderType(0);
                break;
            case 1:
            case 2:
                // The group id is copied only when a group model came with the launch, but both
                // group types flag the order with founder value 1 either way.
                if (EmptyUtils.isNotEmpty(orderTuansModel)) {
                    orderBasicAddModel.setTuanId(orderTuansModel.getOrderId());
                }
                orderBasicAddModel.setOrderType(1);
                orderBasicAddModel.setIsTuanFounder(1);
                shopPrice = productContentModel.getPriceTuan() - productContentModel.getPriceReserveTuan();
                onePrice = productContentModel.getPriceReserveTuan();
                placeSurplusPrice.append("到院再付").append(TextViewUtils.getPrice(shopPrice));
                placePrice.append("预约金合计：").append(TextViewUtils.getPrice(productContentModel.getPriceReserveTuan()));
                tvReservationsPrice.setText(TextViewUtils.getPrice(productContentModel.getPriceReserveTuan()));
                break;
            default:
                break;
        }
        // Totals start at one unit's amounts and keep them until showNumber rescales them.
        totalPrice = onePrice;
        totalShopPrice = shopPrice;
        tvPlacePrice.setText(placePrice.toString());
        tvPlaceSurplus.setText(placeSurplusPrice.toString());
        // tvSurplusPrice gets the same text as tvPlaceSurplus, with the StringBuffer passed
        // directly as a CharSequence.
        tvSurplusPrice.setText(placeSurplusPrice);
    }

    @Override
    public void setListener() {


    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.tv_go_pay_money, R.id.tv_reduce_number, R.id.tv_add_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_pay_money:
                // Nothing is submitted when SkipUtils.isAllowLoadingData returns false.
                if (SkipUtils.isAllowLoadingData(this)) {
                    String number = tvPlaceOrderNumber.getText().toString().trim();
                    // parseInt throws NumberFormatException unless the quantity text is a plain
                    // integer, so tvPlaceOrderNumber must always hold digits.
                    orderBasicAddModel.setAmount(Integer.parseInt(number));
                    // allPrice is the deposit plus the amount due later, both already scaled by
                    // the quantity, while reservePrice is the deposit alone.
                    orderBasicAddModel.setAllPrice(totalPrice + totalShopPrice);
                    orderBasicAddModel.setReservePrice(totalPrice);
                    mvpPresenter.orderBasicAdd(orderBasicAddModel);
                }
                break;
            case R.id.tv_reduce_number:
                showNumber(false);
                break;
            case R.id.tv_add_number:
                showNumber(true);
                break;
        }
    }

    /**
     * 点击增加减少数量
     * @param isAdd true 增加，否则减少
     */
    private void showNumber(boolean isAdd) {
        String number = tvPlaceOrderNumber.getText().toString().trim();
        // The presenter derives the new quantity from the current text and the direction, and this
        // activity applies no bounds of its own.
        int tempNumber = mvpPresenter.getOrderNumber(isAdd, number);

        // Both totals are recomputed from the per-unit amounts on each tap rather than adjusted
        // step by step, so repeated taps cannot drift.
        totalPrice = TextViewUtils.getPlaceOrderPrice(onePrice, tempNumber);
        totalShopPrice = TextViewUtils.getPlaceOrderPrice(shopPrice, tempNumber);

        // Writing the quantity back keeps this text the source for the next tap and for the
        // submit's parseInt.
        tvPlaceOrderNumber.setText(String.valueOf(tempNumber));
        tvPlacePrice.setText("预约金合计：" + MoneyUtils.changeF2Y(totalPrice));
        tvPlaceSurplus.setText("到店再付：" + MoneyUtils.changeF2Y(totalShopPrice));
    }

    @Override
    public void orderBasicAddS(MyOrderModel myOrderModel) {

        //提交成功跳转到支付页面
        IntentParams intentParams = new IntentParams();
        intentParams.setMyOrderModel(myOrderModel);
        // PayActivity receives the same order type that this screen was started with.
        intentParams.setType(type);

        ActivitySkip activitySkip = new ActivitySkip(PayActivity.class, this);
        activitySkip.startActivity(intentParams);
    }

    @Override
    public void productDetailGet(ProductContentModel productContentModel) {
        // The fetched model replaces the launch model before the screen is filled, so the order
        // uses the reloaded prices and hospital.
        this.productContentModel = productContentModel;
        initProductData();
    }
}
