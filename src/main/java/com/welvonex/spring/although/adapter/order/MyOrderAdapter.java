/*
 * Binds each order to a list row showing the hospital name, product image and title, quantity,
 * total price and status label. The row also has an action button whose text comes from
 * TextViewUtils.getBtnText, an evaluate button and a validity line. Both buttons carry their order
 * as a view tag and share one click listener, which hands the order to the MyOrderCallback set by
 * the caller. Visibility is settled in two passes: the action text first decides which buttons
 * show, then the status switch sets the validity line and, for most codes, hides the evaluate
 * button.
 */
package com.welvonex.spring.although.adapter.order;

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
import com.galmeno.base.utils.TimeUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

/**
 * @描述 订单列表项
 */
public class MyOrderAdapter extends QuickAdapter<MyOrderModel> {
    /**
     * Display options for the product image; only the three-argument constructor fills them in.
     */
    DisplayImageOptions options;
    /**
     * Receives taps from both buttons; while it is unset, the shared listener ignores taps.
     */
    private MyOrderCallback orderCallback;

    public MyOrderCallback getOrderCallback() {
        return orderCallback;
    }

    public void setOrderCallback(MyOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public MyOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MyOrderAdapter(Context context, int layoutResId, List<MyOrderModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    /**
     * One listener serves all rows. It tells the two buttons apart by view id and takes the order
     * from the view's tag, so it always acts on the order last bound to that button.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!EmptyUtils.isEmpty(orderCallback)) {
                switch (v.getId()) {
                    case R.id.tv_go_use:
                        MyOrderModel orderModel = (MyOrderModel) v.getTag();
                        orderCallback.orderOpt(orderModel);
                        break;
                    case R.id.tv_go_evaluate:
                        orderCallback.evaluateOrder((MyOrderModel) v.getTag());
                        break;
                }
            }
        }
    };

    @Override
    protected void convert(BaseAdapterHelper helper, MyOrderModel item) {
        HospInfoModel hospInfoModel = item.getHospInfo();
        ImageView ivOrderHeader = helper.getView(R.id.my_order_header);//头像
        LinearLayout llMyOrderBottomContain = helper.getView(R.id.ll_my_order_bottom_contain);
        TextView tvMyHosName = helper.getView(R.id.tv_my_hos_name);//医院名字
        TextView tvMyOrderStatus = helper.getView(R.id.tv_my_order_status);//订单状态
        TextView tvMyOrderNumber = helper.getView(R.id.tv_my_order_number);//x数量
        TextView tvReservePrice = helper.getView(R.id.tv_reserve_price);//￥总价格
        TextView tvMyOrderProductName = helper.getView(R.id.tv_my_order_product_name);//产品名称
        TextView tvOrderGroupTime = helper.getView(R.id.tv_order_group_time);//团购有效期
        TextView tvGoEvaluate = helper.getView(R.id.tv_go_evaluate);//去评价
        // The tag is reset on each bind, so a reused row reports the order it currently shows.
        tvGoEvaluate.setTag(item);
        tvGoEvaluate.setOnClickListener(listener);
        TextView tvGoUse = helper.getView(R.id.tv_go_use);//去使用
        // Hospital and product may be missing. Their fields are then cleared in this bind.
        if (EmptyUtils.isNotEmpty(hospInfoModel)) {
            tvMyHosName.setText(hospInfoModel.getName());
        } else {
            tvMyHosName.setText("");
        }
        ProductContentModel model = item.getProduct();
        if (EmptyUtils.isNotEmpty(model)) {
            ImageLoader.getInstance().displayImage(model.getIco(), ivOrderHeader, options);//加载头像
            tvMyOrderProductName.setText(model.getTitle());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(ivOrderHeader);
            ivOrderHeader.setImageDrawable(null);
            tvMyOrderProductName.setText("");
        }
        // The quantity label is the letter x followed by the amount; for example, an amount of 3
        // gives x3.
        StringBuffer buffer = new StringBuffer();
        buffer.append("x").append(item.getAmount());
        tvMyOrderNumber.setText(buffer.toString());
        tvReservePrice.setText(TextViewUtils.getPrice(item.getTotalReservePrice()));
        String tempText = TextViewUtils.getBtnText(item.getOrderStatus(), item.getOrderType());
        tvGoUse.setText(tempText);
        llMyOrderBottomContain.setVisibility(View.VISIBLE);
        // An empty text, or a text equal to the label compared here, hides both buttons. Any other
        // text shows the action button and leaves the evaluate button's visibility for the status
        // switch to settle. The bottom container is made visible on every bind beforehand.
        if (!"待使用".equals(tempText)) {
            if (EmptyUtils.isEmpty(tempText)) {
                tvGoUse.setVisibility(View.GONE);
                tvGoEvaluate.setVisibility(View.GONE);
            } else {
                tvGoUse.setVisibility(View.VISIBLE);
            }
        } else {
            tvGoUse.setVisibility(View.GONE);
            tvGoEvaluate.setVisibility(View.GONE);
        }
        tvGoUse.setTag(item);
        tvGoUse.setOnClickListener(listener);
        // The status label combines order status, order type and getLastTuanNum through
        // TextViewUtils.getStatus.
        tvMyOrderStatus.setText(TextViewUtils.getStatus(item.getOrderStatus(), item.getOrderType(), item.getLastTuanNum()));

        // Status codes follow the inline labels. Each case sets the validity line's visibility.
        // Case 8 and unlisted codes leave the evaluate button as decided above.
        switch (item.getOrderStatus()) {
            // Both order-type branches of status 0 give the same result, and status 0 leaves the
            // evaluate button untouched as well.
            case 0:
                if (item.getOrderType() == 3) {//待支付
                    tvOrderGroupTime.setVisibility(View.INVISIBLE);
                } else {
                    tvOrderGroupTime.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                // For order type 1 the limit time is written into the line while it stays
                // invisible. Other types show the valid-until date formatted with
                // DATE_FORMAT_DATE.
                if (item.getOrderType() == 1) {//待成团
                    tvOrderGroupTime.setVisibility(View.INVISIBLE);
                    tvOrderGroupTime.setText(TimeUtils.formatTime(Long.valueOf(item.getLimitTimeTuan())));
                } else {

                    tvOrderGroupTime.setVisibility(View.VISIBLE);
                    tvOrderGroupTime.setText("有效期至:" + TimeUtils.getTime(item.getValidDate(), TimeUtils.DATE_FORMAT_DATE));
                }
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 2://待使用
                tvOrderGroupTime.setVisibility(View.VISIBLE);
                tvOrderGroupTime.setText("有效期至:" + TimeUtils.getTime(item.getValidDate(), TimeUtils.DATE_FORMAT_DATE));
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 3://部分退款
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 4://已使用
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 5://已退款
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 6://已取消
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 7://退款中
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                tvGoEvaluate.setVisibility(View.GONE);
                break;
            case 8://售后处理中
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                break;
            default:
                tvOrderGroupTime.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Returns the inherited data field itself, not a copy.
     */
    public List<MyOrderModel> getData() {
        return data;
    }

    /**
     * Implemented by the caller: orderOpt receives taps on the action button and evaluateOrder
     * receives taps on the evaluate button, each with the order bound to that row.
     */
    public interface MyOrderCallback {
        void orderOpt(MyOrderModel orderModel);

        void evaluateOrder(MyOrderModel orderModel);
    }
}
