/*
 * Renders category titles as chips and marks one of them as selected. setModel stores the chosen
 * item and calls notifyDataSetChanged, and convert then styles each row by comparing its id with
 * the stored one. With no selection, every chip gets the plain grey style.
 */
package com.welvonex.spring.although.adapter.assistant;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.assistant.EncyclopediaHeaderModel;

import java.util.List;

public class EncyclopediaAdapter extends QuickAdapter<EncyclopediaHeaderModel> {
    private EncyclopediaHeaderModel model;

    public EncyclopediaHeaderModel getModel() {
        return model;
    }

    /**
     * Triggers a full rebind, so the previously selected chip loses its highlight and the new one
     * gains it.
     */
    public void setModel(EncyclopediaHeaderModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public EncyclopediaAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public EncyclopediaAdapter(Context context, int layoutResId, List<EncyclopediaHeaderModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EncyclopediaHeaderModel item) {
        TextView tvEncyclopediaTitle = helper.getView(R.id.tv_encyclopedia_title);
        tvEncyclopediaTitle.setText(item.getName());
        if (EmptyUtils.isEmpty(model)) {
            tvEncyclopediaTitle.setBackgroundResource(R.drawable.common_rect_eee_25_shape);
            tvEncyclopediaTitle.setTextColor(UIUtils.getColor(R.color.color_444444));
        } else {
            // A row whose id equals the selected id gets the d7ae77 background and text colour.
            // For example, with selection id 5 only the row with id 5 is highlighted. Both
            // branches set the background and the colour, so a reused view never keeps its old
            // style.
            if (model.getId() == item.getId()) {
                tvEncyclopediaTitle.setBackgroundResource(R.drawable.common_rect_d7ae77_2515_shape);
                tvEncyclopediaTitle.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            } else {
                tvEncyclopediaTitle.setTextColor(UIUtils.getColor(R.color.color_444444));
                tvEncyclopediaTitle.setBackgroundResource(R.drawable.common_rect_eee_25_shape);
            }
        }

    }
}
