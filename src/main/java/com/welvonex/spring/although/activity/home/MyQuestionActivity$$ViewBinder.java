/*
 * Connects MyQuestionActivity to its layout. bind finds the pull-to-refresh list by id in the
 * given source, casts it and stores it in lvMyQuestionList, and unbind sets that field back to
 * null.
 */
package com.welvonex.spring.although.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;

public class MyQuestionActivity$$ViewBinder<T extends MyQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_my_question_list, "field 'lvMyQuestionList'");
        target.lvMyQuestionList = (PullToRefreshListView) finder.castView(view, R.id.lv_my_question_list, "field 'lvMyQuestionList'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyQuestionList = null;
    }
}
