/*
 * Lists cancel-order reasons as rows of description text plus a check image, marking as checked
 * only the row whose id matches the reason last set through setReasonCancelItemModel.
 */
package com.welvonex.spring.although.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;

import java.util.List;

/**
 * @描述 取消订单
 */
public class CancelOrderAdapter  extends QuickAdapter<ReasonCancelItemModel> {
    private int select;
    private ReasonCancelItemModel reasonCancelItemModel;

    public CancelOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CancelOrderAdapter(Context context, int layoutResId, List<ReasonCancelItemModel> data) {
        super(context, layoutResId, data);
    }
    /**
     * Setting the chosen reason redraws every row, so the old choice is unchecked and the new one
     * checked together.
     */
    public void setReasonCancelItemModel(ReasonCancelItemModel reasonCancelItemModel){
        this.reasonCancelItemModel = reasonCancelItemModel;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseAdapterHelper helper, ReasonCancelItemModel item) {
        ImageView ivCancelOrder = helper.getView(R.id.iv_cancel_order);
        TextView tvContent = helper.getView(R.id.tv_cancel_content);
        tvContent.setText(item.getDesc());
        if (EmptyUtils.isNotEmpty(reasonCancelItemModel)){
            // Rows are matched by id, so a different instance carrying the selected id is still
            // shown as checked. For example, if the chosen reason has id 5, only rows with id 5
            // show the checked image.
            if (reasonCancelItemModel.getId() == item.getId()){
                ivCancelOrder.setImageResource(R.mipmap.icon_visit_dechecked);
            }else {
                ivCancelOrder.setImageResource(R.mipmap.icon_visit_default);
            }
        }else {
            ivCancelOrder.setImageResource(R.mipmap.icon_visit_default);
        }
    }
}
