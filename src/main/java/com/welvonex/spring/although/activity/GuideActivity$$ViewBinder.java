/*
 * bind looks up the required banner_guide_background view, casts it and stores it in the target's
 * bannerGuideBackground; unbind sets that field back to null.
 */
package com.welvonex.spring.although.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.welvonex.spring.although.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_background, "field 'bannerGuideBackground'");
    target.bannerGuideBackground = finder.castView(view, R.id.banner_guide_background, "field 'bannerGuideBackground'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view.
    target.bannerGuideBackground = null;
  }
}
