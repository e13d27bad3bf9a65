/*
 * Shows a list of City items as full-width, centred tabs and highlights the row whose position
 * equals the stored selection index. The selection is a position, not an id, so it points at
 * whatever item sits at that index. setSelect stores the new index and calls notifyDataSetChanged
 * so every row is redrawn with the new highlight.
 */
package com.welvonex.spring.although.adapter.choose;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.adviser.City;

import java.util.List;

/**
 * 搜索
 */
public class TabSearchCityAdapter extends QuickAdapter<City> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelect is called.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        this.notifyDataSetChanged();
    }

    public TabSearchCityAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TabSearchCityAdapter(Context context, int layoutResId, List<City> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, City item) {
        TextView itemTabKey = helper.getView(R.id.tv_item_tab_key);
        LinearLayout llItemTabContain = helper.getView(R.id.ll_item_tab_contain);
        // Width is forced to MATCH_PARENT on both the container and the text, and the changed
        // params are set back so the view lays itself out again with them.
        llItemTabContain.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        llItemTabContain.setLayoutParams(llItemTabContain.getLayoutParams());

        itemTabKey.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemTabKey.setLayoutParams(itemTabKey.getLayoutParams());
        itemTabKey.setText(item.getSname());

        itemTabKey.setGravity(Gravity.CENTER);
        // Both branches set the background and the text colour, so a row view that was last drawn
        // as selected is fully restyled.
        if (select == helper.getPosition()) {
            itemTabKey.setBackgroundColor(UIUtils.getColor(R.color.color_f4f5f8));
            itemTabKey.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        } else {
            itemTabKey.setBackgroundColor(UIUtils.getColor(R.color.white));
            itemTabKey.setTextColor(UIUtils.getColor(R.color.color_666666));
        }

    }
}
