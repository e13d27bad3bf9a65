/*
 * Binds step two's text input, time label, notice and editable row. Taps on the year row and on
 * the next button both go to the single onClick(View) method, which tells them apart by id. Unbind
 * nulls the four fields but leaves the listeners on the views.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class QuestionTwoStepActivity$$ViewBinder<T extends QuestionTwoStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_two_step_action, "field 'etTwoStepAction'");
    target.etTwoStepAction = finder.castView(view, R.id.et_two_step_action, "field 'etTwoStepAction'");
    view = finder.findRequiredView(source, R.id.tv_question_time, "field 'tvQuestionTime'");
    target.tvQuestionTime = finder.castView(view, R.id.tv_question_time, "field 'tvQuestionTime'");
    view = finder.findRequiredView(source, R.id.tv_edit_content_notice, "field 'tvEditContentNotice'");
    target.tvEditContentNotice = finder.castView(view, R.id.tv_edit_content_notice, "field 'tvEditContentNotice'");
    view = finder.findRequiredView(source, R.id.ll_is_edit_content, "field 'llIsEditContent'");
    target.llIsEditContent = finder.castView(view, R.id.ll_is_edit_content, "field 'llIsEditContent'");
    // The year row has no field; it is looked up only to attach its listener. The clicked view p0
    // is passed through so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_two_step_year, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_step_next, "method 'onClick'");
    // Second debouncing listener, for the next button; it forwards its own view the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
          p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.etTwoStepAction = null;
    target.tvQuestionTime = null;
    target.tvEditContentNotice = null;
    target.llIsEditContent = null;
  }
}
