/*
 * Binds the step-three list and finish button to their fields and routes finish taps to onClick;
 * unbind clears both fields. A missing id makes bind fail through findRequiredView.
 */
package com.welvonex.spring.although.activity.adviser;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

public class QuestionThreeStepActivity$$ViewBinder<T extends QuestionThreeStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_question_list, "field 'lvQuestionList'");
    target.lvQuestionList = finder.castView(view, R.id.lv_question_list, "field 'lvQuestionList'");
    view = finder.findRequiredView(source, R.id.tv_question_step_finish, "field 'tvQuestionStepFinish' and method 'onClick'");
    target.tvQuestionStepFinish = finder.castView(view, R.id.tv_question_step_finish, "field 'tvQuestionStepFinish'");
    // The same view is stored as tvQuestionStepFinish and given the click listener; the debouncing
    // wrapper drops rapid repeat taps, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvQuestionList = null;
    target.tvQuestionStepFinish = null;
  }
}
