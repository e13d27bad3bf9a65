/*
 * Wires MechanismDetailActivity's annotated view fields and click handlers to the views of its
 * inflated layout, and clears those fields again. bind looks up each id in the given source with
 * findRequiredView, casts the view to the field's declared type and assigns it directly on the
 * target, so the activity's fields cannot be private. Three ids also get a listener that forwards
 * to the target's single onClick, which branches on the view id. unbind reverses only the field
 * assignments, so the target's view fields are null after it runs.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

/**
 * Generic over T so the same binder can serve subclasses of MechanismDetailActivity; fields are
 * reached through that upper bound.
 */
public class MechanismDetailActivity$$ViewBinder<T extends MechanismDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView fails with an
   * error built from the quoted description. A layout change that drops or renames any of these
   * ids therefore breaks the screen at bind time, not later when the field is first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come directly after
    // its own findRequiredView, before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_mechanism_name, "field 'tvMechanismName'");
    // castView casts to the field's type; if the layout holds a view of another class, the failure
    // is reported with the same description text.
    target.tvMechanismName = finder.castView(view, R.id.tv_mechanism_name, "field 'tvMechanismName'");
    view = finder.findRequiredView(source, R.id.tv_all_number_doctor, "field 'tvAllNumberDoctor'");
    target.tvAllNumberDoctor = finder.castView(view, R.id.tv_all_number_doctor, "field 'tvAllNumberDoctor'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_address, "field 'tvMechanismAddress'");
    target.tvMechanismAddress = finder.castView(view, R.id.tv_mechanism_address, "field 'tvMechanismAddress'");
    view = finder.findRequiredView(source, R.id.ll_hos_basic, "field 'llHosBasic'");
    target.llHosBasic = finder.castView(view, R.id.ll_hos_basic, "field 'llHosBasic'");
    view = finder.findRequiredView(source, R.id.tv_number_total, "field 'tvNumberTotal'");
    target.tvNumberTotal = finder.castView(view, R.id.tv_number_total, "field 'tvNumberTotal'");
    view = finder.findRequiredView(source, R.id.view_rating_bar, "field 'viewRatingBar'");
    target.viewRatingBar = finder.castView(view, R.id.view_rating_bar, "field 'viewRatingBar'");
    view = finder.findRequiredView(source, R.id.view_project_hot, "field 'viewProjectHot'");
    target.viewProjectHot = finder.castView(view, R.id.view_project_hot, "field 'viewProjectHot'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_score, "field 'tvMechanismScore'");
    target.tvMechanismScore = finder.castView(view, R.id.tv_mechanism_score, "field 'tvMechanismScore'");
    view = finder.findRequiredView(source, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    target.llHosOtherInfo = finder.castView(view, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    view = finder.findRequiredView(source, R.id.view_good_project, "field 'viewGoodProject'");
    target.viewGoodProject = finder.castView(view, R.id.view_good_project, "field 'viewGoodProject'");
    view = finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
    target.flTypeTag = finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
    // The description names both the field and the method because this view serves both: it is
    // stored on ivCallPhone and then gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = finder.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a fast double tap on the call icon reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view itself; the target tells the three click sources apart only by
          // its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_good_project, "field 'llGoodProject'");
    target.llGoodProject = finder.castView(view, R.id.ll_good_project, "field 'llGoodProject'");
    view = finder.findRequiredView(source, R.id.view_impression_project, "field 'viewImpressionProject'");
    target.viewImpressionProject = finder.castView(view, R.id.view_impression_project, "field 'viewImpressionProject'");
    view = finder.findRequiredView(source, R.id.fl_impression_tag, "field 'flImpressionTag'");
    target.flImpressionTag = finder.castView(view, R.id.fl_impression_tag, "field 'flImpressionTag'");
    view = finder.findRequiredView(source, R.id.ll_person_impression, "field 'llPersonImpression'");
    target.llPersonImpression = finder.castView(view, R.id.ll_person_impression, "field 'llPersonImpression'");
    view = finder.findRequiredView(source, R.id.view_trend_project, "field 'viewTrendProject'");
    target.viewTrendProject = finder.castView(view, R.id.view_trend_project, "field 'viewTrendProject'");
    view = finder.findRequiredView(source, R.id.ll_check_all_doctor, "field 'llCheckAllDoctor'");
    target.llCheckAllDoctor = finder.castView(view, R.id.ll_check_all_doctor, "field 'llCheckAllDoctor'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'rvGallery'");
    target.rvGallery = finder.castView(view, R.id.rv_gallery, "field 'rvGallery'");
    view = finder.findRequiredView(source, R.id.lv_related_recommend, "field 'lvRelatedRecommend'");
    target.lvRelatedRecommend = finder.castView(view, R.id.lv_related_recommend, "field 'lvRelatedRecommend'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.view_call_phone_line, "field 'viewCallPhoneLine'");
    // The field is declared as a plain View, so the found view is assigned as is, without
    // castView.
    target.viewCallPhoneLine = view;
    view = finder.findRequiredView(source, R.id.iv_mechanism_name, "field 'ivMechanismName'");
    target.ivMechanismName = finder.castView(view, R.id.iv_mechanism_name, "field 'ivMechanismName'");
    view = finder.findRequiredView(source, R.id.ll_doctor_basic, "field 'llDoctorBasic'");
    target.llDoctorBasic = finder.castView(view, R.id.ll_doctor_basic, "field 'llDoctorBasic'");
    // Same pattern as the call icon: stored as a field, then given a listener that routes to
    // onClick, where it opens the doctor list.
    view = finder.findRequiredView(source, R.id.ll_check_mechanism_doctor, "field 'llCheckMechanismDoctor' and method 'onClick'");
    target.llCheckMechanismDoctor = finder.castView(view, R.id.ll_check_mechanism_doctor, "field 'llCheckMechanismDoctor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_contain_mech, "field 'llContainMech'");
    target.llContainMech = finder.castView(view, R.id.ll_contain_mech, "field 'llContainMech'");
    view = finder.findRequiredView(source, R.id.ll_mechanism_basic, "field 'llMechanismBasic'");
    target.llMechanismBasic = finder.castView(view, R.id.ll_mechanism_basic, "field 'llMechanismBasic'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_type, "field 'tvMechanismType'");
    target.tvMechanismType = finder.castView(view, R.id.tv_mechanism_type, "field 'tvMechanismType'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_enterprise_type, "field 'tvMechanismEnterpriseType'");
    target.tvMechanismEnterpriseType = finder.castView(view, R.id.tv_mechanism_enterprise_type, "field 'tvMechanismEnterpriseType'");
    view = finder.findRequiredView(source, R.id.tv_mechanism_chain_size, "field 'tvMechanismChainSize'");
    target.tvMechanismChainSize = finder.castView(view, R.id.tv_mechanism_chain_size, "field 'tvMechanismChainSize'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
    view = finder.findRequiredView(source, R.id.tv_register_capital, "field 'tvRegisterCapital'");
    target.tvRegisterCapital = finder.castView(view, R.id.tv_register_capital, "field 'tvRegisterCapital'");
    view = finder.findRequiredView(source, R.id.tv_reg_time, "field 'tvRegTime'");
    target.tvRegTime = finder.castView(view, R.id.tv_reg_time, "field 'tvRegTime'");
    // tv_change_mechanism has no field in the activity; it is looked up only to attach the click
    // listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_change_mechanism, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every bound field back to null so the target no longer holds its views; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvMechanismName = null;
    target.tvAllNumberDoctor = null;
    target.tvMechanismAddress = null;
    target.llHosBasic = null;
    target.tvNumberTotal = null;
    target.viewRatingBar = null;
    target.viewProjectHot = null;
    target.tvMechanismScore = null;
    target.llHosOtherInfo = null;
    target.viewGoodProject = null;
    target.flTypeTag = null;
    target.ivCallPhone = null;
    target.llGoodProject = null;
    target.viewImpressionProject = null;
    target.flImpressionTag = null;
    target.llPersonImpression = null;
    target.viewTrendProject = null;
    target.llCheckAllDoctor = null;
    target.rvGallery = null;
    target.lvRelatedRecommend = null;
    target.ivHeader = null;
    target.viewCallPhoneLine = null;
    target.ivMechanismName = null;
    target.llDoctorBasic = null;
    target.llCheckMechanismDoctor = null;
    target.llContainMech = null;
    target.llMechanismBasic = null;
    target.tvMechanismType = null;
    target.tvMechanismEnterpriseType = null;
    target.tvMechanismChainSize = null;
    target.tvOwner = null;
    target.tvRegisterCapital = null;
    target.tvRegTime = null;
  }
}
