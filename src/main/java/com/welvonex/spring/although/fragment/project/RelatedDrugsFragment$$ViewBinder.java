/*
 * Binds RelatedDrugsFragment's gvDrugs field to the view with id gv_drugs through findRequiredView
 * and castView, and unbind sets that field back to null.
 */
package com.welvonex.spring.although.fragment.project;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class RelatedDrugsFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.project.RelatedDrugsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_drugs, "field 'gvDrugs'");
    target.gvDrugs = finder.castView(view, R.id.gv_drugs, "field 'gvDrugs'");
  }

  @Override
  public void unbind(T target) {
    target.gvDrugs = null;
  }
}
