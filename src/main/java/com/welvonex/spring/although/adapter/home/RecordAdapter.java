/*
 * Binds each hot-word entry to a list row, showing the word as text and using its fire value to
 * choose between a muted row with no icon and a highlighted row with the icon.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.HotWordsModel;

import java.util.List;

public class RecordAdapter extends QuickAdapter<HotWordsModel> {
    public RecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public RecordAdapter(Context context, int layoutResId, List<HotWordsModel> data) {
        super(context, layoutResId, data);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, HotWordsModel item) {
        ImageView ivRecordIcon = helper.getView(R.id.iv_record_icon);
        TextView tvRecordValue = helper.getView(R.id.tv_record_value);
        tvRecordValue.setText(item.getWord());
        // Only a fire value of exactly 0 gives the muted look; any other value, negative ones
        // included, shows the icon in the accent colour. Both branches set visibility and colour,
        // so a reused row does not keep the previous item's look.
        if (item.getFire() == 0){
            ivRecordIcon.setVisibility(View.GONE);
            tvRecordValue.setTextColor(UIUtils.getColor(R.color.color_777777));
        }else {
            ivRecordIcon.setVisibility(View.VISIBLE);
            tvRecordValue.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }
    }

    /**
     * Returns the data field inherited from QuickAdapter itself, not a copy.
     */
    public List<HotWordsModel> getData() {
        return data;
    }
}
