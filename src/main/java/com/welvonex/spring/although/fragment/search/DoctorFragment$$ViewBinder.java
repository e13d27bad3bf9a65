/*
 * Binds the doctor search screen's views to the fragment's fields by resource id, and clears them
 * again. The location, filter and sort tabs are each looked up, stored and given a debouncing
 * click listener that forwards to the fragment's single onClick. The tab bar and the
 * pull-to-refresh list are only stored. bind must run before the fragment touches any of these
 * fields, and unbind nulls them all.
 */
package com.welvonex.spring.although.fragment.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.home.ShoppingMallView;

public class DoctorFragment$$ViewBinder<T extends DoctorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView treats the view as mandatory, and the description string names the
        // field and method in the error raised if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.view_shopping_location, "field 'viewShoppingLocation' and method 'onClick'");
        target.viewShoppingLocation = finder.castView(view, R.id.view_shopping_location, "field 'viewShoppingLocation'");
        // Rapid repeated taps are collapsed by the debouncing listener, so one burst opens one
        // chooser or popup; the target's onClick tells the tabs apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_shopping_filter, "field 'viewShoppingFilter' and method 'onClick'");
        target.viewShoppingFilter = finder.castView(view, R.id.view_shopping_filter, "field 'viewShoppingFilter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_shopping_sort, "field 'viewShoppingSort' and method 'onClick'");
        target.viewShoppingSort = finder.castView(view, R.id.view_shopping_sort, "field 'viewShoppingSort'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab bar and list get no listener here; the fragment attaches its own refresh and
        // item listeners in setListener.
        view = (View) finder.findRequiredView(source, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
        target.llTopChooseTab = finder.castView(view, R.id.ll_top_choose_tab, "field 'llTopChooseTab'");
        view = (View) finder.findRequiredView(source, R.id.lv_pull_list, "field 'lvPullList'");
        target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field 'lvPullList'");

    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the fragment's references to the destroyed view hierarchy.
        target.viewShoppingLocation = null;
        target.viewShoppingFilter = null;
        target.viewShoppingSort = null;
        target.llTopChooseTab = null;
        target.lvPullList = null;

    }
}
