/*
 * Shows refund reasons as ChooseTypeView rows, each with its description and a check icon. The row
 * whose id matches the reason handed to setReasonCancelItemModel gets the checked icon, and every
 * other row gets the default one.
 */
package com.welvonex.spring.although.adapter.order;

import android.content.Context;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;
import com.welvonex.spring.although.widgets.product.ChooseTypeView;

import java.util.List;

public class ApplyRefundAdapter extends QuickAdapter<ReasonCancelItemModel> {
    private int select;
    private ReasonCancelItemModel reasonCancelItemModel;

    public ApplyRefundAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public ApplyRefundAdapter(Context context, int layoutResId, List<ReasonCancelItemModel> data) {
        super(context, layoutResId, data);
    }
    /**
     * Storing the choice and notifying redraws every row, so the previously selected row loses its
     * checked icon in the same pass.
     */
    public void setReasonCancelItemModel(ReasonCancelItemModel reasonCancelItemModel){
        this.reasonCancelItemModel = reasonCancelItemModel;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseAdapterHelper helper, ReasonCancelItemModel item) {
        ChooseTypeView chooseTypeView = helper.getView(R.id.view_choose_apply_refund);
        chooseTypeView.setLeftText(item.getDesc());
        if (EmptyUtils.isNotEmpty(reasonCancelItemModel)){
            // Selection is decided by id, not by object identity. For example, with a reason of id
            // 2 selected, only rows whose id is 2 get the checked icon.
            if (reasonCancelItemModel.getId() == item.getId()){
                chooseTypeView.setCheckId(R.mipmap.icon_visit_dechecked);
            }else {
                chooseTypeView.setCheckId(R.mipmap.icon_visit_default);
            }
        }else {
            chooseTypeView.setCheckId(R.mipmap.icon_visit_default);
        }
    }
}
