/*
 * Connects MoreTagsActivity to its layout. bind finds each of three views by id in the given
 * source, casts it to its field's type and stores it in the activity. unbind sets the same three
 * fields back to null, so the activity no longer holds the views.
 */
package com.welvonex.spring.although.activity.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;

public class MoreTagsActivity$$ViewBinder<T extends MoreTagsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes with each lookup so that a missing or mistyped view can be
        // reported against its field.
        view = (View) finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
        target.flTypeTag = (FlowLayout) finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
        view = (View) finder.findRequiredView(source, R.id.lv_left_tab, "field 'lvLeftTab'");
        target.lvLeftTab = (ListView) finder.castView(view, R.id.lv_left_tab, "field 'lvLeftTab'");
        view = (View) finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = (ListView) finder.castView(view, R.id.lv_content, "field 'lvContent'");
    }

    @Override
    public void unbind(T target) {
        target.flTypeTag = null;
        target.lvLeftTab = null;
        target.lvContent = null;
    }
}
