/*
 * Wires AssistantFragment's views to the fragment. bind looks up each view by id in the given
 * source and stores it in the matching package-visible field. For the three tab labels it also
 * attaches a click listener that forwards to the fragment's onClick. unbind clears those fields
 * again.
 */
package com.welvonex.spring.although.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class AssistantFragment$$ViewBinder<T extends AssistantFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method if the inflated
        // layout has no view with this id, so every id used here must exist in fragment_assistant.
        view = (View) finder.findRequiredView(source, R.id.tv_already_pay, "field 'tvAlreadyPay' and method 'onClick'");
        target.tvAlreadyPay = finder.castView(view, R.id.tv_already_pay, "field 'tvAlreadyPay'");
        // DebouncingOnClickListener drops further clicks that arrive before its pending reset
        // runs, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_encyclopedia, "field 'tvEncyclopedia' and method 'onClick'");
        target.tvEncyclopedia = finder.castView(view, R.id.tv_encyclopedia, "field 'tvEncyclopedia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onClick'");
        target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The bottom line image is bound as a field only; it gets no click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_bottom_line, "field 'ivBottomLine'");
        target.ivBottomLine = finder.castView(view, R.id.iv_bottom_line, "field 'ivBottomLine'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields in the fragment would find null until bind runs
        // again.
        target.tvAlreadyPay = null;
        target.tvEncyclopedia = null;
        target.tvTopic = null;
        target.ivBottomLine = null;
    }
}
