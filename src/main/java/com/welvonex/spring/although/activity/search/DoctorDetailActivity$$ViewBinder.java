/*
 * Connects a DoctorDetailActivity to its layout. bind looks up each view by resource id in source,
 * casts it to the field's declared type and stores it on the activity. It also attaches click
 * listeners that forward taps on the call icon and the change-doctor view to the activity's
 * onClick. unbind sets the same view fields back to null, while the two click listeners stay on
 * the views. bind has to run before any code reads these fields, and every id it looks up must
 * exist in the layout being bound.
 */
package com.welvonex.spring.although.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;
import com.welvonex.spring.although.widgets.project.ProjectTrendView;

/**
 * The type parameter lets this binder serve DoctorDetailActivity or a subclass, since it only
 * touches fields and onClick declared on DoctorDetailActivity. Fields are assigned directly, which
 * works because the binder sits in the activity's package and those fields are package-private.
 */
public class DoctorDetailActivity$$ViewBinder<T extends DoctorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it. The Finder decides how
   * source is searched, so the same lookups serve an activity or a view root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, and
    // castView fails the same way when the found view is not the field's type. A layout mismatch
    // therefore surfaces at bind time rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (ImageView) finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = (TextView) finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = (View) finder.findRequiredView(source, R.id.tv_doctor_type, "field 'tvDoctorType'");
    target.tvDoctorType = (TextView) finder.castView(view, R.id.tv_doctor_type, "field 'tvDoctorType'");
    view = (View) finder.findRequiredView(source, R.id.tv_work_years, "field 'tvWorkYears'");
    target.tvWorkYears = (TextView) finder.castView(view, R.id.tv_work_years, "field 'tvWorkYears'");
    view = (View) finder.findRequiredView(source, R.id.ll_doctor_basic, "field 'llDoctorBasic'");
    target.llDoctorBasic = (LinearLayout) finder.castView(view, R.id.ll_doctor_basic, "field 'llDoctorBasic'");
    view = (View) finder.findRequiredView(source, R.id.tv_certificate_number, "field 'tvCertificateNumber'");
    target.tvCertificateNumber = (TextView) finder.castView(view, R.id.tv_certificate_number, "field 'tvCertificateNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_mechanism_name, "field 'tvMechanismName'");
    target.tvMechanismName = (TextView) finder.castView(view, R.id.tv_mechanism_name, "field 'tvMechanismName'");
    view = (View) finder.findRequiredView(source, R.id.tv_mechanism_address, "field 'tvMechanismAddress'");
    target.tvMechanismAddress = (TextView) finder.castView(view, R.id.tv_mechanism_address, "field 'tvMechanismAddress'");
    // The description names both the field and onClick, because this one view feeds two bindings
    // and a missing id breaks both.
    view = (View) finder.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = (ImageView) finder.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'");
    // The listener must be attached here, before view is reassigned by the next lookup. The
    // debouncing base drops a rapid repeat tap, so onClick does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick can tell its two sources apart by getId.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_hos_basic, "field 'llHosBasic'");
    target.llHosBasic = (LinearLayout) finder.castView(view, R.id.ll_hos_basic, "field 'llHosBasic'");
    view = (View) finder.findRequiredView(source, R.id.tv_number_total, "field 'tvNumberTotal'");
    target.tvNumberTotal = (TextView) finder.castView(view, R.id.tv_number_total, "field 'tvNumberTotal'");
    view = (View) finder.findRequiredView(source, R.id.view_rating_bar, "field 'viewRatingBar'");
    target.viewRatingBar = (ProjectRatingView) finder.castView(view, R.id.view_rating_bar, "field 'viewRatingBar'");
    view = (View) finder.findRequiredView(source, R.id.view_project_hot, "field 'viewProjectHot'");
    target.viewProjectHot = (ProjectHotView) finder.castView(view, R.id.view_project_hot, "field 'viewProjectHot'");
    view = (View) finder.findRequiredView(source, R.id.tv_ym_score, "field 'tvYmScore'");
    target.tvYmScore = (TextView) finder.castView(view, R.id.tv_ym_score, "field 'tvYmScore'");
    // viewCallPhoneLine is declared as a plain View, so the lookup result is stored without a
    // castView type check.
    view = (View) finder.findRequiredView(source, R.id.view_call_phone_line, "field 'viewCallPhoneLine'");
    target.viewCallPhoneLine = view;
    view = (View) finder.findRequiredView(source, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    target.llHosOtherInfo = (LinearLayout) finder.castView(view, R.id.ll_hos_other_info, "field 'llHosOtherInfo'");
    view = (View) finder.findRequiredView(source, R.id.view_good_project, "field 'viewGoodProject'");
    target.viewGoodProject = (ProjectTitleView) finder.castView(view, R.id.view_good_project, "field 'viewGoodProject'");
    view = (View) finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
    target.flTypeTag = (FlowLayout) finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
    view = (View) finder.findRequiredView(source, R.id.ll_good_project, "field 'llGoodProject'");
    target.llGoodProject = (LinearLayout) finder.castView(view, R.id.ll_good_project, "field 'llGoodProject'");
    view = (View) finder.findRequiredView(source, R.id.view_impression_project, "field 'viewImpressionProject'");
    target.viewImpressionProject = (ProjectTitleView) finder.castView(view, R.id.view_impression_project, "field 'viewImpressionProject'");
    view = (View) finder.findRequiredView(source, R.id.fl_impression_tag, "field 'flImpressionTag'");
    target.flImpressionTag = (FlowLayout) finder.castView(view, R.id.fl_impression_tag, "field 'flImpressionTag'");
    view = (View) finder.findRequiredView(source, R.id.ll_person_impression, "field 'llPersonImpression'");
    target.llPersonImpression = (LinearLayout) finder.castView(view, R.id.ll_person_impression, "field 'llPersonImpression'");
    view = (View) finder.findRequiredView(source, R.id.view_trend_project, "field 'viewTrendProject'");
    target.viewTrendProject = (ProjectTrendView) finder.castView(view, R.id.view_trend_project, "field 'viewTrendProject'");
    view = (View) finder.findRequiredView(source, R.id.lv_recommend_list, "field 'lvRecommendList'");
    target.lvRecommendList = (BaseListView) finder.castView(view, R.id.lv_recommend_list, "field 'lvRecommendList'");
    // tv_change_doctor has no field on the activity; only its click listener is bound, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_change_doctor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 24 view fields that bind set. After this, any activity code that calls a method on
   * one of them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvDoctorName = null;
    target.tvDoctorType = null;
    target.tvWorkYears = null;
    target.llDoctorBasic = null;
    target.tvCertificateNumber = null;
    target.tvMechanismName = null;
    target.tvMechanismAddress = null;
    target.ivCallPhone = null;
    target.llHosBasic = null;
    target.tvNumberTotal = null;
    target.viewRatingBar = null;
    target.viewProjectHot = null;
    target.tvYmScore = null;
    target.viewCallPhoneLine = null;
    target.llHosOtherInfo = null;
    target.viewGoodProject = null;
    target.flTypeTag = null;
    target.llGoodProject = null;
    target.viewImpressionProject = null;
    target.flImpressionTag = null;
    target.llPersonImpression = null;
    target.viewTrendProject = null;
    target.lvRecommendList = null;
  }
}
