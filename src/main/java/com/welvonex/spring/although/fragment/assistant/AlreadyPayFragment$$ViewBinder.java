/*
 * Connects AlreadyPayFragment's annotated fields and its click handler to views found under the
 * given source. bind looks up each required id and throws if it is absent. It casts the views into
 * the pull-to-refresh list and login container fields, and wraps the login text's clicks in a
 * debouncing listener that calls target.onClick. unbind clears the two fields but leaves the click
 * listener on the view.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;

public class AlreadyPayFragment$$ViewBinder<T extends AlreadyPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_already__pay_list, "field 'lvAlreadyPayList'");
    target.lvAlreadyPayList = finder.castView(view, R.id.lv_already__pay_list, "field 'lvAlreadyPayList'");
    view = finder.findRequiredView(source, R.id.ll_go_login_contain, "field 'llGoLoginContain'");
    target.llGoLoginContain = finder.castView(view, R.id.ll_go_login_contain, "field 'llGoLoginContain'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvAlreadyPayList = null;
    target.llGoLoginContain = null;
  }
}
