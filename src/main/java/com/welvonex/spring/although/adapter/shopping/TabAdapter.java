/*
 * Shows SubItemMenuModel names as tabs and highlights the one whose row position equals select.
 * setSelect stores the new position and calls notifyDataSetChanged, so every visible row rebinds
 * and the old highlight disappears.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class TabAdapter extends QuickAdapter<SubItemMenuModel> {

    // position of the highlighted tab
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public TabAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TabAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView itemTabKey = helper.getView(R.id.tv_item_tab_key);
        itemTabKey.setText(item.getName());
        // The highlighted tab gets a color_f4f5f8 background with color_d7ae77 text. The others
        // get a white background with color_666666 text, which also resets recycled rows.
        if (select == helper.getPosition()) {
            itemTabKey.setBackgroundColor(UIUtils.getColor(R.color.color_f4f5f8));
            itemTabKey.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        } else {
            itemTabKey.setBackgroundColor(UIUtils.getColor(R.color.white));
            itemTabKey.setTextColor(UIUtils.getColor(R.color.color_666666));
        }
    }
}
