/*
 * Connects NHomeFragment's annotated view fields and its click handler to an inflated layout. bind
 * looks up each required view in source by id, casts it into the matching target field, and gives
 * two clickable views a debounced listener that forwards to target.onClick. unbind clears the same
 * seven fields so the fragment no longer holds those views.
 */
package com.welvonex.spring.although.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galmeno.base.view.BaseGridView;
import com.welvonex.spring.although.R;

public class NHomeFragment$$ViewBinder<T extends NHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source. castView
    // then casts to the field's declared type, so a layout whose view has a different type fails
    // here rather than at first use.
    view = finder.findRequiredView(source, R.id.sv_contain, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.sv_contain, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.gv_home_quick_inner, "field 'gvHomeQuickInner'");
    target.gvHomeQuickInner = finder.castView(view, R.id.gv_home_quick_inner, "field 'gvHomeQuickInner'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'galleryStyle'");
    target.galleryStyle = finder.castView(view, R.id.rv_gallery, "field 'galleryStyle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.nf_home_contain_notice, "field 'nfHomeContainNotice'");
    target.nfHomeContainNotice = finder.castView(view, R.id.nf_home_contain_notice, "field 'nfHomeContainNotice'");
    view = finder.findRequiredView(source, R.id.nf_home_contain, "field 'nfHomeContain'");
    target.nfHomeContain = finder.castView(view, R.id.nf_home_contain, "field 'nfHomeContain'");
    view = finder.findRequiredView(source, R.id.bga_banner, "field 'bgaBanner'");
    target.bgaBanner = finder.castView(view, R.id.bga_banner, "field 'bgaBanner'");
    // These two views are not stored on the target; both listeners call the same onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_topic_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.pullToRefreshScrollView = null;
    target.gvHomeQuickInner = null;
    target.galleryStyle = null;
    target.tvTitle = null;
    target.nfHomeContainNotice = null;
    target.nfHomeContain = null;
    target.bgaBanner = null;
  }
}
