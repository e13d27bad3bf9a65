/*
 * Shows a single-select list of menu items: every row shows its name, and the row whose id matches
 * the stored model gets the accent text colour and a visible trailing marker view. setModel stores
 * the choice and redraws, and getModel lets the caller read it back.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class AdvserPopupTagAdapter extends QuickAdapter<SubItemMenuModel> {
    private SubItemMenuModel model;

    public SubItemMenuModel getModel() {
        return model;
    }

    public void setModel(SubItemMenuModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public AdvserPopupTagAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AdvserPopupTagAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    @Override protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvAdvserName = helper.getView(R.id.tv_adviser_name);
        // Despite its name, this is the TextView with id tv_next, and only its visibility is
        // changed.
        TextView ivAdviserLogo = helper.getView(R.id.tv_next);

        tvAdvserName.setText(item.getName());
        // With no stored model, every row takes the default style and the marker stays hidden.
        if (EmptyUtils.isNotEmpty(model)){
            // Items are matched by id, so any instance with the selected id counts as selected.
            if (model.getId() == item.getId()){
                ivAdviserLogo.setVisibility(View.VISIBLE);
                tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            }else{
                ivAdviserLogo.setVisibility(View.GONE);
                tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_666666));
            }
        }else{
            ivAdviserLogo.setVisibility(View.GONE);
            tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_666666));
        }
    }

    /**
     * Returns the live data list, not a copy.
     */
    @Override
    public List<SubItemMenuModel> getData() {
        return this.data;
    }
}
