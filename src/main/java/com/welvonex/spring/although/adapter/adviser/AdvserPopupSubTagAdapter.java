/*
 * Drives a multi-select list of sub-menu options: each row shows the item's name and a check icon,
 * drawn as checked when the item's id is in the already-selected list. setAlreadyModels swaps in
 * that list and triggers a redraw, and convert asks isChecked for every row. The selection list is
 * kept apart from the displayed data.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.ArrayList;
import java.util.List;

public class AdvserPopupSubTagAdapter extends QuickAdapter<SubItemMenuModel> {
    /**
     * Starts empty so isChecked works before any setter call; the setter keeps the caller's list
     * itself, so later edits to it show on the next redraw.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();


    public AdvserPopupSubTagAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AdvserPopupSubTagAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    public void setAlreadyModels(List<SubItemMenuModel> alreadyModels) {
        this.alreadyModels = alreadyModels;
        notifyDataSetChanged();
    }

    @Override protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvAdviserSubTag = helper.getView(R.id.tv_adviser_sub_name);
        ImageView ivAdviserCheck = helper.getView(R.id.iv_adviser_check);

        tvAdviserSubTag.setText(item.getName());

        if (isChecked(item)){
            tvAdviserSubTag.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            ivAdviserCheck.setBackgroundResource(R.mipmap.icon_adviser_choose_checked);
        }else{
            tvAdviserSubTag.setTextColor(UIUtils.getColor(R.color.color_999999));
            ivAdviserCheck.setBackgroundResource(R.mipmap.icon_adviser_choose_default);
        }

    }

    /**
     * Linear scan by id that stops at the first match: with selected ids [3, 7], an item with id 7
     * returns true on the second comparison, while id 5 scans both and returns false.
     */
    private boolean isChecked(SubItemMenuModel current){
        boolean isChecked = false;
        if (!EmptyUtils.isEmpty(alreadyModels)){
            for (SubItemMenuModel subItem : alreadyModels){
                if (subItem.getId() == current.getId()){
                    isChecked = true;
                    break;
                }
            }
        }
        return isChecked;
    }

    /**
     * Returns the live data list, not a copy.
     */
    @Override
    public List<SubItemMenuModel> getData() {
        return this.data;
    }
}
