/*
 * Shows each string of its list as the text of one row and hands that list back to callers.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;

import java.util.List;

public class EffectAdapter extends QuickAdapter<String>{
    public EffectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public EffectAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
           TextView tvEffectValue = helper.getView(R.id.tv_effect_value);
           tvEffectValue.setText(item);
    }

    /**
     * Returns the inherited list itself, not a copy, so changes made through it alter what the
     * adapter holds; this call does not refresh the adapter.
     */
    @Override
    public List<String> getData() {
        return data;
    }
}
