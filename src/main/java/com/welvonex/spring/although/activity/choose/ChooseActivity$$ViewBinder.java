/*
 * Connects a ChooseActivity to its layout. bind finds nine views by resource id in the source,
 * casts each to its field's type and stores it on the target. For four of them (back row, located
 * city name, city error row, open-service row) it also adds a click listener that forwards to
 * target.onClick. unbind sets the same nine fields back to null, so the fields hold views only
 * between the two calls.
 */
package com.welvonex.spring.although.activity.choose;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;

public class ChooseActivity$$ViewBinder<T extends ChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source; the quoted description
        // names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        // castView casts to the declared field type; a view of another type fails here, and the
        // error carries the field description.
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The debouncing listener drops clicks that arrive before the main thread re-enables it
        // after the previous one, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search field is bound without a listener, unlike the rows around it.
        view = finder.findRequiredView(source, R.id.et_choose_city, "field 'etChooseCity'");
        target.etChooseCity = finder.castView(view, R.id.et_choose_city, "field 'etChooseCity'");
        // All four click listeners share target.onClick, which tells the views apart by id.
        view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onClick'");
        target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_city_error, "field 'llCityError' and method 'onClick'");
        target.llCityError = finder.castView(view, R.id.ll_city_error, "field 'llCityError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_open_service, "field 'llChooseOpenService' and method 'onClick'");
        target.llChooseOpenService = finder.castView(view, R.id.ll_choose_open_service, "field 'llChooseOpenService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the views are bound as fields only and take no clicks.
        view = finder.findRequiredView(source, R.id.ll_service_contain, "field 'llServiceContain'");
        target.llServiceContain = finder.castView(view, R.id.ll_service_contain, "field 'llServiceContain'");
        view = finder.findRequiredView(source, R.id.ll_choose_again_location, "field 'llChooseAgainLocation'");
        target.llChooseAgainLocation = finder.castView(view, R.id.ll_choose_again_location, "field 'llChooseAgainLocation'");
        view = finder.findRequiredView(source, R.id.ll_location_fail_contain, "field 'llLocationFailContain'");
        target.llLocationFailContain = finder.castView(view, R.id.ll_location_fail_contain, "field 'llLocationFailContain'");
        view = finder.findRequiredView(source, R.id.fl_hot_city, "field 'flHotCity'");
        target.flHotCity = finder.castView(view, R.id.fl_hot_city, "field 'flHotCity'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.llBack = null;
        target.etChooseCity = null;
        target.tvCityName = null;
        target.llCityError = null;
        target.llChooseOpenService = null;
        target.llServiceContain = null;
        target.llChooseAgainLocation = null;
        target.llLocationFailContain = null;
        target.flHotCity = null;
    }
}
