/*
 * Lists EventsModel entries as text cells and highlights the one whose id matches a separately
 * stored selected event. setEventsModel stores the selection and asks for a redraw, and convert
 * compares ids on each bind. With no selection, every cell uses the plain white background and
 * grey text.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.adviser.EventsModel;

import java.util.List;

public class AdviserThreeAdapter extends QuickAdapter<EventsModel> {
    /**
     * The highlighted event, matched to list items by id, so any instance carrying the same id
     * counts as selected; empty means no cell is highlighted.
     */
    private EventsModel eventsModel;

    public void setEventsModel(EventsModel eventsModel) {
        this.eventsModel = eventsModel;
        notifyDataSetChanged();
    }

    public AdviserThreeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AdviserThreeAdapter(Context context, int layoutResId, List<EventsModel> data) {
        super(context, layoutResId, data);
    }

    @Override protected void convert(BaseAdapterHelper helper, EventsModel item) {
        TextView tvAdviserThree = helper.getView(R.id.tv_adviser_three);

        tvAdviserThree.setText(item.getDesc());
        // The selection is checked first, before getId is called on it.
        if (EmptyUtils.isNotEmpty(eventsModel)){
            if (eventsModel.getId() == item.getId()){
                tvAdviserThree.setBackgroundColor(UIUtils.getColor(R.color.color_fbf6eb));
                tvAdviserThree.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            }else{
                tvAdviserThree.setBackgroundColor(UIUtils.getColor(R.color.white));
                tvAdviserThree.setTextColor(UIUtils.getColor(R.color.color_666666));
            }
        }else{
            tvAdviserThree.setBackgroundColor(UIUtils.getColor(R.color.white));
            tvAdviserThree.setTextColor(UIUtils.getColor(R.color.color_666666));
        }
    }


    /**
     * Returns the data field directly, not a copy, so callers see and share the live list.
     */
    @Override
    public List<EventsModel> getData() {
        return this.data;
    }
}
