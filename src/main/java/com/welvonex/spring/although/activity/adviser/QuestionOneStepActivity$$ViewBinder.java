/*
 * Wires the step-one screen's flow layout and step container to their fields, and its next button
 * to onClick; unbind clears both fields. Each lookup goes through findRequiredView, so a layout
 * lacking one of these ids fails during bind with the quoted text naming the field or method.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;

public class QuestionOneStepActivity$$ViewBinder<T extends QuestionOneStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_checked_tag, "field 'flCheckedTag'");
    target.flCheckedTag = finder.castView(view, R.id.fl_checked_tag, "field 'flCheckedTag'");
    view = finder.findRequiredView(source, R.id.ll_step_one, "field 'llStepOne'");
    target.llStepOne = finder.castView(view, R.id.ll_step_one, "field 'llStepOne'");
    view = finder.findRequiredView(source, R.id.tv_question_step_next, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start the
    // next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.flCheckedTag = null;
    target.llStepOne = null;
  }
}
