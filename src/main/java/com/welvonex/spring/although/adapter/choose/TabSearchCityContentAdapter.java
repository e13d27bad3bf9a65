/*
 * Shows City items as sub-city labels. Only the row at position 0 gets the filled accent
 * background with white text; every other row gets the white background with grey text.
 */
package com.welvonex.spring.although.adapter.choose;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.adviser.City;

/**
 * 搜索
 */
public class TabSearchCityContentAdapter extends QuickAdapter<City> {

    public TabSearchCityContentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, City item) {
        TextView tvSubCityName = helper.getView(R.id.tv_sub_city_name);
        tvSubCityName.setText(item.getSname());
        // The highlight depends only on position, so whatever item comes first in the list is
        // always shown as chosen.
        if (helper.getPosition()==0){
            tvSubCityName.setBackgroundResource(R.drawable.common_rect_d7ae77_4_shape);
            tvSubCityName.setTextColor(UIUtils.getColor(R.color.white));
        }else {
            tvSubCityName.setBackgroundResource(R.drawable.common_white_shape);
            tvSubCityName.setTextColor(UIUtils.getColor(R.color.color_666666));
        }

    }
}
