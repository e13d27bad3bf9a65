/*
 * Renders sub-menu options as tags that can be selected together: a tag whose id is in the
 * already-selected list gets dark text and the common_black_4b_4_shape background, and any other
 * tag gets grey text and the common_gray_shape background. setAlreadyModels replaces the selection
 * and redraws, and convert decides each tag's look with isChecked.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.ArrayList;
import java.util.List;

public class AdvserSubTagAdapter extends QuickAdapter<SubItemMenuModel> {
    /**
     * Starts empty so every tag draws unchecked until a selection is set; the setter keeps the
     * caller's list rather than copying it.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();


    public AdvserSubTagAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AdvserSubTagAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    public void setAlreadyModels(List<SubItemMenuModel> alreadyModels) {
        this.alreadyModels = alreadyModels;
        notifyDataSetChanged();
    }

    @Override protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvAdviserSubTag = helper.getView(R.id.tv_adviser_sub_tag);
        tvAdviserSubTag.setText(item.getName());

        // The background is set in both branches so a reused view never keeps the previous tag's
        // shape.
        if (isChecked(item)){
            tvAdviserSubTag.setTextColor(UIUtils.getColor(R.color.color_4B4B4B));
            tvAdviserSubTag.setBackgroundResource(R.drawable.common_black_4b_4_shape);
        }else{
            tvAdviserSubTag.setTextColor(UIUtils.getColor(R.color.color_999999));
            tvAdviserSubTag.setBackgroundResource(R.drawable.common_gray_shape);
        }

    }

    /**
     * Stops at the first id match: with selected ids [2, 4, 8], a tag with id 4 is found on the
     * second comparison; id 6 checks all three and is unchecked.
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
