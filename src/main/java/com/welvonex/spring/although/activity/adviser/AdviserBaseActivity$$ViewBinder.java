/*
 * Wires AdviserBaseActivity's six form views to their fields and routes clicks from six views to
 * the activity's single onClick. tv_birthday is both a field and a click source; the other five
 * click sources are bound only for their listeners. Unbind clears only the fields.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class AdviserBaseActivity$$ViewBinder<T extends AdviserBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
        target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
        view = finder.findRequiredView(source, R.id.tv_male, "field 'tvMale'");
        target.tvMale = finder.castView(view, R.id.tv_male, "field 'tvMale'");
        view = finder.findRequiredView(source, R.id.iv_male, "field 'ivMale'");
        target.ivMale = finder.castView(view, R.id.iv_male, "field 'ivMale'");
        view = finder.findRequiredView(source, R.id.tv_female, "field 'tvFemale'");
        target.tvFemale = finder.castView(view, R.id.tv_female, "field 'tvFemale'");
        view = finder.findRequiredView(source, R.id.iv_female, "field 'ivFemale'");
        target.ivFemale = finder.castView(view, R.id.iv_female, "field 'ivFemale'");
        // The description names both the field and the method, so a missing view reports both
        // bindings in its error.
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, which guards against double taps. Every click source here funnels
        // into target.onClick, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the four after it have no field on the target, so unbind has nothing to
        // release for them.
        view = finder.findRequiredView(source, R.id.ll_adviser_base_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_male, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_female, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_adviser_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Only the six field references are nulled; the click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.etNickName = null;
        target.tvMale = null;
        target.ivMale = null;
        target.tvFemale = null;
        target.ivFemale = null;
        target.tvBirthday = null;

    }
}
