/*
 * Connects HomeFragment's view fields and click handling to its inflated layout. bind looks up
 * each required view by resource id in the given source, casts it to the type of the target field
 * and assigns it. For twelve of those ids it also installs a debouncing click listener that
 * forwards to the target's single onClick method, which then switches on the view id. unbind
 * clears the nineteen view fields so the fragment holds no views after its hierarchy is released.
 * bind must run before any of those fields is read.
 */
package com.welvonex.spring.although.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.home.TitleView;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;

/**
 * Generic over T, so the same binder fills the inherited fields of HomeFragment or any subclass of
 * it.
 */
public class HomeFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps are independent of each other. A missing id, or a view of the wrong class, stops
   * binding at that step with an exception whose message quotes the description string, so the
   * fields after it stay unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only feeds the error message raised when the id is absent, naming the field that
    // needed it.
    view = finder.findRequiredView(source, R.id.sv_contain, "field 'svContain'");
    // castView takes its target type from the field being assigned, so changing a field's class in
    // HomeFragment changes the checked cast here.
    target.svContain = finder.castView(view, R.id.sv_contain, "field 'svContain'");
    view = finder.findRequiredView(source, R.id.lv_home_logo, "field 'lvHomeLogo'");
    target.lvHomeLogo = finder.castView(view, R.id.lv_home_logo, "field 'lvHomeLogo'");
    // A description naming both a field and a method marks an id that is stored in a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClick'");
    target.llHomeSearch = finder.castView(view, R.id.ll_home_search, "field 'llHomeSearch'");
    // DebouncingOnClickListener lets the first click through and ignores further clicks until the
    // main thread has run once more. The flag is shared by all such listeners, so two of these
    // views tapped in the same frame fire only once. doClick passes the view on so onClick can
    // tell which id fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plan_notice, "field 'tvPlanNotice'");
    target.tvPlanNotice = finder.castView(view, R.id.tv_plan_notice, "field 'tvPlanNotice'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'rvGallery'");
    target.rvGallery = finder.castView(view, R.id.rv_gallery, "field 'rvGallery'");
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'onClick'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
    target.flTypeTag = finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
    view = finder.findRequiredView(source, R.id.view_bottom_more, "field 'viewBottomMore' and method 'onClick'");
    target.viewBottomMore = finder.castView(view, R.id.view_bottom_more, "field 'viewBottomMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_project_rating_bar, "field 'viewProjectRatingBar'");
    target.viewProjectRatingBar = finder.castView(view, R.id.view_project_rating_bar, "field 'viewProjectRatingBar'");
    view = finder.findRequiredView(source, R.id.view_project_trend, "field 'viewProjectTrend'");
    target.viewProjectTrend = finder.castView(view, R.id.view_project_trend, "field 'viewProjectTrend'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onClick'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hos_title, "field 'llHosTitle' and method 'onClick'");
    target.llHosTitle = finder.castView(view, R.id.ll_hos_title, "field 'llHosTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_hos_list, "field 'lvHosList'");
    target.lvHosList = finder.castView(view, R.id.lv_hos_list, "field 'lvHosList'");
    view = finder.findRequiredView(source, R.id.ll_doctor_title, "field 'llDoctorTitle' and method 'onClick'");
    target.llDoctorTitle = finder.castView(view, R.id.ll_doctor_title, "field 'llDoctorTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_doctor_list, "field 'lvDoctorList'");
    target.lvDoctorList = finder.castView(view, R.id.lv_doctor_list, "field 'lvDoctorList'");
    view = finder.findRequiredView(source, R.id.ll_fragment_already_follow, "field 'llFragmentAlreadyFollow'");
    target.llFragmentAlreadyFollow = finder.castView(view, R.id.ll_fragment_already_follow, "field 'llFragmentAlreadyFollow'");
    view = finder.findRequiredView(source, R.id.ll_add_project, "field 'llAddProject' and method 'onClick'");
    target.llAddProject = finder.castView(view, R.id.ll_add_project, "field 'llAddProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_un_follow, "field 'llFragmentUnFollow'");
    target.llFragmentUnFollow = finder.castView(view, R.id.ll_fragment_un_follow, "field 'llFragmentUnFollow'");
    // From here on the ids are looked up only to attach listeners. The fragment keeps no field for
    // them, so unbind has nothing to clear for these five views.
    view = finder.findRequiredView(source, R.id.ll_action_assistance_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action_assistance_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_welfare_area_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_welfare_area_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nineteen fields are reset. The listeners set in bind stay attached to the views and
   * still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.svContain = null;
    target.lvHomeLogo = null;
    target.llHomeSearch = null;
    target.tvPlanNotice = null;
    target.rvGallery = null;
    target.llAddFollow = null;
    target.tvCityName = null;
    target.flTypeTag = null;
    target.viewBottomMore = null;
    target.viewProjectRatingBar = null;
    target.viewProjectTrend = null;
    target.llDetail = null;
    target.llHosTitle = null;
    target.lvHosList = null;
    target.llDoctorTitle = null;
    target.lvDoctorList = null;
    target.llFragmentAlreadyFollow = null;
    target.llAddProject = null;
    target.llFragmentUnFollow = null;
  }
}
