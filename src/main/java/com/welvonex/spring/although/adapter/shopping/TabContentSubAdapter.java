/*
 * Shows child menu entries as text cells. The cell whose id matches the selected model in
 * ShoppingUploadParams is colored color_d7ae77, and the rest color_888888. TabContentAdapter sets
 * the params right after building this adapter. Because setShoppingUploadParams here does not call
 * notifyDataSetChanged, a later change only shows once rows rebind.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.List;

public class TabContentSubAdapter extends QuickAdapter<SubItemMenuModel> {
    private ShoppingUploadParams shoppingUploadParams;

    public ShoppingUploadParams getShoppingUploadParams() {
        return shoppingUploadParams;
    }

    public void setShoppingUploadParams(ShoppingUploadParams shoppingUploadParams) {
        this.shoppingUploadParams = shoppingUploadParams;
    }

    public TabContentSubAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TabContentSubAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvLeftContent = helper.getView(R.id.tv_left_content);
        tvLeftContent.setText(item.getName());

        // Without params or a selected model, every cell gets color_888888, so nothing is
        // highlighted and recycled cells lose any earlier highlight.
        if (EmptyUtils.isNotEmpty(shoppingUploadParams)) {
            SubItemMenuModel subItemMenuModel = shoppingUploadParams.getSubItemMenuModel();
            if (EmptyUtils.isNotEmpty(subItemMenuModel)) {
                if (subItemMenuModel.getId() == item.getId()) {
                    tvLeftContent.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                } else {
                    tvLeftContent.setTextColor(UIUtils.getColor(R.color.color_888888));
                }
            }else {
                tvLeftContent.setTextColor(UIUtils.getColor(R.color.color_888888));
            }
        }else {
            tvLeftContent.setTextColor(UIUtils.getColor(R.color.color_888888));
        }
    }
}
