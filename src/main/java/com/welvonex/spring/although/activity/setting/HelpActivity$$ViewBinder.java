/*
 * ButterKnife binder for HelpActivity. bind finds the lv_setting ListView in source and stores it
 * in lvSetting, failing if the view is missing. unbind clears that field.
 */
package com.welvonex.spring.although.activity.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_setting, "field 'lvSetting'");
        target.lvSetting = finder.castView(view, R.id.lv_setting, "field 'lvSetting'");
    }

    @Override
    public void unbind(T target) {
        target.lvSetting = null;
    }
}
