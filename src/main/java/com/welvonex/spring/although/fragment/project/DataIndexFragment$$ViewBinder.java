/*
 * Binds the seventeen view fields of DataIndexFragment to views in the source and clears them
 * again. bind looks up each id with findRequiredView, then castView converts the result to the
 * field's declared type and assigns it to the target. unbind sets every one of those fields to
 * null, so it must come after bind and before the fields are used again.
 */
package com.welvonex.spring.although.fragment.project;

import android.view.View;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

/**
 * Each field is filled by the same two calls, so adding a view to the fragment means adding one
 * findRequiredView and castView pair here and one null assignment in unbind.
 */
public class DataIndexFragment$$ViewBinder<T extends com.welvonex.spring.although.fragment.project.DataIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is stored on the target right
    // after it is cast.
    View view;
    // The description string names the field, and ButterKnife puts it in the error it raises when
    // the id is missing from the layout, so a renamed or removed view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_number_total, "field 'tvNumberTotal'");
    // castView converts the found view to whatever type the target field declares, so a layout
    // view of a different class fails here, not later when the field is used.
    target.tvNumberTotal = finder.castView(view, R.id.tv_number_total, "field 'tvNumberTotal'");
    view = finder.findRequiredView(source, R.id.view_rating_bar, "field 'viewRatingBar'");
    target.viewRatingBar = finder.castView(view, R.id.view_rating_bar, "field 'viewRatingBar'");
    view = finder.findRequiredView(source, R.id.view_project_hot, "field 'viewProjectHot'");
    target.viewProjectHot = finder.castView(view, R.id.view_project_hot, "field 'viewProjectHot'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_score, "field 'tvMechanismScore'");
    target.tvMechanismScore = finder.castView(view, R.id.tv_mechanism_score, "field 'tvMechanismScore'");
    view = finder.findRequiredView(source, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    target.llHosOtherInfo = finder.castView(view, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    view = finder.findRequiredView(source, R.id.ll_ranking_contain, "field 'llRankingContain'");
    target.llRankingContain = finder.castView(view, R.id.ll_ranking_contain, "field 'llRankingContain'");
    view = finder.findRequiredView(source, R.id.ll_project_principle, "field 'llProjectPrinciple'");
    target.llProjectPrinciple = finder.castView(view, R.id.ll_project_principle, "field 'llProjectPrinciple'");
    view = finder.findRequiredView(source, R.id.view_project_principle, "field 'viewProjectPrinciple'");
    target.viewProjectPrinciple = finder.castView(view, R.id.view_project_principle, "field 'viewProjectPrinciple'");
    view = finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
    target.flTypeTag = finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
    view = finder.findRequiredView(source, R.id.view_trend_project, "field 'viewTrendProject'");
    target.viewTrendProject = finder.castView(view, R.id.view_trend_project, "field 'viewTrendProject'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'rvGallery'");
    target.rvGallery = finder.castView(view, R.id.rv_gallery, "field 'rvGallery'");
    view = finder.findRequiredView(source, R.id.lv_data_list, "field 'lvDataList'");
    target.lvDataList = finder.castView(view, R.id.lv_data_list, "field 'lvDataList'");
    view = finder.findRequiredView(source, R.id.view_project_ranking, "field 'viewProjectRanking'");
    target.viewProjectRanking = finder.castView(view, R.id.view_project_ranking, "field 'viewProjectRanking'");
    view = finder.findRequiredView(source, R.id.lv_ranking, "field 'lvRanking'");
    target.lvRanking = finder.castView(view, R.id.lv_ranking, "field 'lvRanking'");
    view = finder.findRequiredView(source, R.id.view_dount_chart, "field 'viewDountChart'");
    target.viewDountChart = finder.castView(view, R.id.view_dount_chart, "field 'viewDountChart'");
    view = finder.findRequiredView(source, R.id.tv_project_between, "field 'tvProjectBetween'");
    target.tvProjectBetween = finder.castView(view, R.id.tv_project_between, "field 'tvProjectBetween'");
    view = finder.findRequiredView(source, R.id.ll_pie_chart, "field 'llPieChart'");
    target.llPieChart = finder.castView(view, R.id.ll_pie_chart, "field 'llPieChart'");
  }

  /**
   * Called when the fragment's views go away, which drops every reference to them.
   */
  @Override
  public void unbind(T target) {
    // The list matches the fields assigned in bind one for one, so no field keeps a view after
    // unbind.
    target.tvNumberTotal = null;
    target.viewRatingBar = null;
    target.viewProjectHot = null;
    target.tvMechanismScore = null;
    target.llHosOtherInfo = null;
    target.llRankingContain = null;
    target.llProjectPrinciple = null;
    target.viewProjectPrinciple = null;
    target.flTypeTag = null;
    target.viewTrendProject = null;
    target.rvGallery = null;
    target.lvDataList = null;
    target.viewProjectRanking = null;
    target.lvRanking = null;
    target.viewDountChart = null;
    target.tvProjectBetween = null;
    target.llPieChart = null;
  }
}
