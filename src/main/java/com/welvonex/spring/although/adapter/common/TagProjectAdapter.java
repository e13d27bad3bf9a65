/*
 * Shows the item names from a MechanismListItemsGet list as labels, with the same type-driven text
 * size rule as the effect tag adapter.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;

import java.util.List;

/**
 * 标签
 */
public class TagProjectAdapter extends QuickAdapter<MechanismListItemsGet> {

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A value of 1 gives 9 sp text and any other value gives 12 sp. A change affects only rows
     * bound afterwards unless the adapter is refreshed.
     */
    private int type;

    public TagProjectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TagProjectAdapter(Context context, int layoutResId, List<MechanismListItemsGet> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MechanismListItemsGet item) {
        TextView text = helper.getView(R.id.tv_person_project_content);
        if (type == 1){
            text.setTextSize(9);
        }else {
            text.setTextSize(12);
        }
        // The label text comes from getItemName.
        text.setText(item.getItemName());
    }

    @Override
    public List<MechanismListItemsGet> getData() {
        return data;
    }
}
