/*
 * Shows checkable project items, using each item's own checked flag to show or hide a tick icon
 * and to switch the text colour and border. Selection lives in the items, not in the adapter. A
 * caller toggles isChecked on an item reached through getData and then refreshes the adapter to
 * see the change.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

/**
 * 可勾选的项目
 */
public class PersonProjectAdapter extends QuickAdapter<SubItemMenuModel> {

    public PersonProjectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public PersonProjectAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView text = helper.getView(R.id.tv_person_project_content);
        ImageView ivIsShowChecked = helper.getView(R.id.iv_is_show_checked);
        text.setText(item.getName());
        if (item.isChecked()){
            ivIsShowChecked.setVisibility(View.VISIBLE);
            text.setTextColor(UIUtils.getColor(R.color.color_4B4B4B));
            text.setBackgroundResource(R.drawable.common_black_4b_4_shape);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when an item is
            // unticked.
            ivIsShowChecked.setVisibility(View.INVISIBLE);
            text.setTextColor(UIUtils.getColor(R.color.color_999999));
            text.setBackgroundResource(R.drawable.common_gray_shape);
        }
    }

    @Override
    public List<SubItemMenuModel> getData() {
        // Returns the backing field itself; this is how callers reach the items to change their
        // checked state.
        return data;
    }
}
