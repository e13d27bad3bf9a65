/*
 * Connects a MechanismFragment to its layout. bind looks up five required views in the source,
 * casts each one into the matching field on the target, and gives the three tab views a debounced
 * click listener that forwards to target.onClick. unbind nulls the same five fields, so the
 * fragment stops referencing the released views. bind must run before any of these fields is read.
 */
package com.welvonex.spring.although.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class MechanismFragment$$ViewBinder<T extends MechanismFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description that findRequiredView and castView use in their failure
        // messages, so a missing id or a wrong view type fails here rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.view_shopping_location, "field \'viewShoppingLocation\' and method \'onClick\'");
        target.viewShoppingLocation = finder.castView(view, R.id.view_shopping_location, "field \'viewShoppingLocation\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three tabs share target.onClick, which tells them apart by view id, and the
                // debouncing listener drops rapid repeat taps.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shopping_filter, "field \'viewShoppingFilter\' and method \'onClick\'");
        target.viewShoppingFilter = finder.castView(view, R.id.view_shopping_filter, "field \'viewShoppingFilter\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shopping_sort, "field \'viewShoppingSort\' and method \'onClick\'");
        target.viewShoppingSort = finder.castView(view, R.id.view_shopping_sort, "field \'viewShoppingSort\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab row and the pull list get no listener here; the fragment sets the list's
        // listeners itself in setListener.
        view = finder.findRequiredView(source, R.id.ll_top_choose_tab, "field \'llTopChooseTab\'");
        target.llTopChooseTab = finder.castView(view, R.id.ll_top_choose_tab, "field \'llTopChooseTab\'");
        view = finder.findRequiredView(source, R.id.lv_pull_list, "field \'lvPullList\'");
        target.lvPullList = finder.castView(view, R.id.lv_pull_list, "field \'lvPullList\'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same set of five, so no view outlives the
        // fragment's view through these references.
        target.viewShoppingLocation = null;
        target.viewShoppingFilter = null;
        target.viewShoppingSort = null;
        target.llTopChooseTab = null;
        target.lvPullList = null;
    }
}
