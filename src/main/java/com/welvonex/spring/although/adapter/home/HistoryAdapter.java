/*
 * Lists history strings, one per row, in the tv_history_value text view, and gives the backing
 * list back to callers.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;

import java.util.List;

public class HistoryAdapter extends QuickAdapter<String>{
    public HistoryAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public HistoryAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
           TextView tvHistoryValue = helper.getView(R.id.tv_history_value);
           tvHistoryValue.setText(item);
    }

    /**
     * Gives out the inherited list reference rather than a copy, so callers that edit it change
     * the adapter's contents directly.
     */
    @Override
    public List<String> getData() {
        return data;
    }
}
