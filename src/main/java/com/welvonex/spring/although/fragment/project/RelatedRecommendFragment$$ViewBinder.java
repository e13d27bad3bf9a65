/*
 * Binds RelatedRecommendFragment's views by resource id into its fields and routes clicks on two
 * of them to its onClick method. bind looks up each view with findRequiredView, which fails with
 * the quoted field or method description when the layout lacks that id, and then casts it to the
 * field's declared type. unbind clears the seven view fields so the fragment stops holding views
 * after its view is destroyed.
 */
package com.welvonex.spring.although.fragment.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseListView;
import com.welvonex.spring.although.R;

// Generated code from Butter Knife. Do not modify!
public class RelatedRecommendFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.project.RelatedRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_all_number_doctor, "field 'tvAllNumberDoctor'");
    target.tvAllNumberDoctor = finder.castView(view, R.id.tv_all_number_doctor, "field 'tvAllNumberDoctor'");
    view = finder.findRequiredView(source, R.id.lv_related_recomend, "field 'lvRelatedRecomend'");
    target.lvRelatedRecomend = finder.castView(view, R.id.lv_related_recomend, "field 'lvRelatedRecomend'");
    view = finder.findRequiredView(source, R.id.ll_check_all_doctor, "field 'llCheckAllDoctor'");
    target.llCheckAllDoctor = finder.castView(view, R.id.ll_check_all_doctor, "field 'llCheckAllDoctor'");
    // This id is both a bound field and a click target, so the same view gets a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.ll_check_more, "field 'llCheckMore' and method 'onClick'");
    target.llCheckMore = finder.castView(view, R.id.ll_check_more, "field 'llCheckMore'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'rvGallery'");
    target.rvGallery = finder.castView(view, R.id.rv_gallery, "field 'rvGallery'");
    view = finder.findRequiredView(source, R.id.ll_contain_mech, "field 'llContainMech'");
    target.llContainMech = finder.castView(view, R.id.ll_contain_mech, "field 'llContainMech'");
    view = finder.findRequiredView(source, R.id.ll_contain, "field 'llContain'");
    target.llContain = finder.castView(view, R.id.ll_contain, "field 'llContain'");
    // tv_change is only a click target and gets no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views, which are released
    // together with the fragment's view.
    target.tvAllNumberDoctor = null;
    target.lvRelatedRecomend = null;
    target.llCheckAllDoctor = null;
    target.llCheckMore = null;
    target.rvGallery = null;
    target.llContainMech = null;
    target.llContain = null;
  }
}
