/*
 * Shows each LocsModel as a row whose only content is its getSname value, written into the
 * tv_choose_city text view; both constructors defer to QuickAdapter.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.product.LocsModel;

import java.util.List;

public class CityAdapter extends QuickAdapter<LocsModel> {
    public CityAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CityAdapter(Context context, int layoutResId, List<LocsModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LocsModel item) {
        TextView tvChooseCity = helper.getView(R.id.tv_choose_city);
        tvChooseCity.setText(item.getSname());
    }
}
