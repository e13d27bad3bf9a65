/*
 * Connects a SearchChooseCityActivity to its layout. bind finds the located city label, the tab
 * list, the city grid and the tab container by id, casts each to its field type and stores it on
 * the target, without adding any click listeners. unbind sets the same four fields back to null.
 */
package com.welvonex.spring.although.activity.choose;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class SearchChooseCityActivity$$ViewBinder<T extends SearchChooseCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description if an id is missing from the
        // source.
        view = finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'");
        target.tvLocationName = finder.castView(view, R.id.tv_location_name, "field 'tvLocationName'");
        view = finder.findRequiredView(source, R.id.lv_left_tab, "field 'lvLeftTab'");
        target.lvLeftTab = finder.castView(view, R.id.lv_left_tab, "field 'lvLeftTab'");
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.ll_show_tab, "field 'llShowTab'");
        target.llShowTab = finder.castView(view, R.id.ll_show_tab, "field 'llShowTab'");
    }

    @Override
    public void unbind(T target) {
        target.tvLocationName = null;
        target.lvLeftTab = null;
        target.lvContent = null;
        target.llShowTab = null;
    }
}
