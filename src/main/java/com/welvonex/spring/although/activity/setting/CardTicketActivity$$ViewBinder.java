/*
 * ButterKnife binder for CardTicketActivity. bind looks up the tab indicator, its container and
 * the pull-to-refresh list by id in source and assigns them to the target's fields. It fails,
 * naming the quoted field, if a view is missing or cannot be cast to the field's type.
 */
package com.welvonex.spring.although.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CardTicketActivity$$ViewBinder<T extends CardTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
        target.viewIndicator = finder.castView(view, R.id.view_indicator, "field 'viewIndicator'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
        target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
        view = finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
        target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");
    }

    /**
     * Nulls the same three fields that bind set, so the activity stops referring to those views
     * once unbound.
     */
    @Override
    public void unbind(T target) {
        target.viewIndicator = null;
        target.llIndicator = null;
        target.lvPullList = null;
    }
}
