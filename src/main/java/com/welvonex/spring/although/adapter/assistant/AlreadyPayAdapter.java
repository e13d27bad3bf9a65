/*
 * Binds one paid-order row in a list. convert fills the status, product, quantity, prices, reserve
 * code and hospital address from a MyOrderModel, then wires five clickable views to one shared
 * listener. Each of those views carries the row's order as its tag, and the listener uses the
 * clicked view's id to choose the AlreadyPayCallback method. A host must call
 * setAlreadyPayCallback for clicks to have any effect. The order status switches the three bottom
 * buttons between two icon sets and shows or hides the bottom notice.
 */
package com.welvonex.spring.although.adapter.assistant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.assistant.ImageTextView;

import java.util.List;

public class AlreadyPayAdapter extends QuickAdapter<MyOrderModel> {
    /**
     * Display options for the product image. Only the three-argument constructor loads them; with
     * the two-argument constructor they stay null.
     */
    DisplayImageOptions options;
    AlreadyPayCallback alreadyPayCallback;
    /**
     * Host-side handlers. left, center and right match the three bottom buttons, orderDetail
     * matches the order block and callPhone matches the phone icon, and each receives the order
     * bound to the clicked row.
     */
    public interface AlreadyPayCallback {
        void left(MyOrderModel model);

        void center(MyOrderModel model);

        void right(MyOrderModel model);

        void orderDetail(MyOrderModel model);

        void callPhone(MyOrderModel model);
    }


    public AlreadyPayCallback getAlreadyPayCallback() {
        return alreadyPayCallback;
    }

    /**
     * The listener reads this field when a click happens, so it can be set or replaced after rows
     * are bound; while it is null, every click is ignored.
     */
    public void setAlreadyPayCallback(AlreadyPayCallback alreadyPayCallback) {
        this.alreadyPayCallback = alreadyPayCallback;
    }

    public AlreadyPayAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AlreadyPayAdapter(Context context, int layoutResId, List<MyOrderModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MyOrderModel item) {
        HospInfoModel hospInfoModel = item.getHospInfo();
        TextView tvUseStatus = helper.getView(R.id.tv_use_status);
        LinearLayout llOrder = helper.getView(R.id.ll_order);
        TextView tvMyOrderProductName = helper.getView(R.id.tv_my_order_product_name);
        TextView tvMyOrderNumber = helper.getView(R.id.tv_my_order_number);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llFinishBottom = helper.getView(R.id.ll_finish_bottom);
        ImageView ivOrderHeader = helper.getView(R.id.my_order_header);

        TextView tvReservePrice = helper.getView(R.id.tv_reserve_price);
        TextView tvReservePayment = helper.getView(R.id.tv_reserve_payment);
        TextView tvReserveCode = helper.getView(R.id.tv_reserve_code);
        TextView tvHosAdd = helper.getView(R.id.tv_hos_add);
        TextView tvBottomNotice = helper.getView(R.id.tv_bottom_notice);

        // TextViewUtils builds the status label from three fields of the same order: status, order
        // type and getLastTuanNum.
        tvUseStatus.setText(TextViewUtils.getStatus(item.getOrderStatus(), item.getOrderType(), item.getLastTuanNum()));
        // The address is shown only when hospital info exists and has a non-empty name; otherwise
        // the field is cleared so a reused row view does not keep another order's address.
        if (EmptyUtils.isNotEmpty(hospInfoModel) && EmptyUtils.isNotEmpty(hospInfoModel.getName())) {
            tvHosAdd.setText(hospInfoModel.getAddress());
        } else {
            tvHosAdd.setText("");
        }
        // The quantity is prefixed with "x", so an amount of 2 shows as "x2".
        StringBuffer buffer = new StringBuffer();
        buffer.append("x").append(item.getAmount());
        tvMyOrderNumber.setText(buffer.toString());
        // The reserve price and the shop price go through the same TextViewUtils.getPrice
        // formatter.
        tvReservePrice.setText(TextViewUtils.getPrice(item.getReservePrice()));
        ProductContentModel model = item.getProduct();
        tvReservePayment.setText(TextViewUtils.getPrice(item.getShopPrice()));
        tvReserveCode.setText("预约码:"+item.getReserveCode());

        ImageTextView viewLeft = helper.getView(R.id.view_left);
        ImageTextView viewCenter = helper.getView(R.id.view_center);
        ImageTextView viewRight = helper.getView(R.id.view_right);
        ImageView ivCallPhone = helper.getView(R.id.iv_call_phone);
        // All five clickable views share one listener and carry the current item as their tag. The
        // tag is reset on every bind, so a reused view reports the order it now shows rather than
        // an earlier one.
        viewLeft.setOnClickListener(listener);
        viewLeft.setTag(item);
        viewCenter.setOnClickListener(listener);
        viewCenter.setTag(item);
        viewRight.setOnClickListener(listener);
        viewRight.setTag(item);

        llOrder.setOnClickListener(listener);
        llOrder.setTag(item);

        ivCallPhone.setOnClickListener(listener);
        ivCallPhone.setTag(item);

        // Title and image come from the product and are cleared when the order has none.
        if (EmptyUtils.isNotEmpty(model)) {
            tvMyOrderProductName.setText(model.getTitle());
            ImageLoader.getInstance().displayImage(model.getIco(), ivOrderHeader, options);
        } else {
            tvMyOrderProductName.setText("");
            ImageLoader.getInstance().cancelDisplayTask(ivOrderHeader);
            ivOrderHeader.setImageDrawable(null);
        }
        // Status 3 hides the bottom notice and uses one icon set; every other status shows the
        // notice and uses the other set. The three labels are the same in both branches.
        switch (item.getOrderStatus()) {
            case 3:
                tvBottomNotice.setVisibility(View.GONE);
                viewLeft.setIconText(R.mipmap.icon_already_sq, "术前须知");
                viewCenter.setIconText(R.mipmap.icon_already_finish_sh, "术后护理");
                viewRight.setIconText(R.mipmap.icon_already_finish_bk, "项目概览");
                break;
            default:
                tvBottomNotice.setVisibility(View.VISIBLE);
                viewLeft.setIconText(R.mipmap.icon_shuqian, "术前须知");
                viewCenter.setIconText(R.mipmap.icon_no_finish_sh, "术后护理");
                viewRight.setIconText(R.mipmap.icon_no_finish_bk, "项目概览");
                break;
        }

        ShadowUtils.setShadow(context,llFinishBottom);
    }


    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The order comes from the tag set in convert rather than from a list position, so it
            // always matches the row the view currently displays.
            MyOrderModel orderModel = (MyOrderModel) v.getTag();
            if (EmptyUtils.isNotEmpty(alreadyPayCallback)) {
                // A view whose id is none of the five cases falls through without any callback.
                switch (v.getId()) {
                    case R.id.view_left:
                        alreadyPayCallback.left(orderModel);
                        break;
                    case R.id.view_center:
                        alreadyPayCallback.center(orderModel);
                        break;
                    case R.id.view_right:
                        alreadyPayCallback.right(orderModel);
                        break;
                    case R.id.ll_order:
                        alreadyPayCallback.orderDetail(orderModel);
                        break;
                    case R.id.iv_call_phone:
                        alreadyPayCallback.callPhone(orderModel);
                        break;

                }
            }
        }
    };
}
