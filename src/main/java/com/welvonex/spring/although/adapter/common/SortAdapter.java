/*
 * Lists sort options as text rows. The option whose id equals isSelectId gets the accent colour
 * and the rest are grey.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.TagModel;

import java.util.List;

/**
 * 排序
 */
public class SortAdapter extends QuickAdapter<TagModel> {

    public int getIsSelectId() {
        return isSelectId;
    }

    public void setIsSelectId(int isSelectId) {
        this.isSelectId = isSelectId;
    }

    /**
     * Matched against TagModel ids. It starts at 0, so an option with id 0 appears selected by
     * default. Setting it does not redraw the list, so call notifyDataSetChanged afterwards.
     */
    private int isSelectId;

    public SortAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SortAdapter(Context context, int layoutResId, List<TagModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TagModel item) {
        TextView text = helper.getView(R.id.tv_sort_value);
        text.setText(item.getValue());
        // Only the text colour changes here; the background is whatever the row layout defines.
        if (item.getId() == isSelectId) {
            text.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }else {
            text.setTextColor(UIUtils.getColor(R.color.color_aaaaaa));
        }
    }

    @Override
    public List<TagModel> getData() {
        return data;
    }
}
