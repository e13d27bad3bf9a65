/*
 * Connects ConsultationActivity to its layout: bind looks up each view by id, stores nine of them
 * in the activity's fields, and gives four clickable views listeners that all forward to the
 * activity's single onClick. unbind clears those fields again. bind has to run after the layout is
 * in place, because every lookup is required.
 */
package com.welvonex.spring.although.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.view.BaseGridView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;

public class ConsultationActivity$$ViewBinder<T extends ConsultationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, naming the field or method in its description text, if the
   * id is missing from the source. Each castView call then casts the view to the declared field
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_consultation_content, "field 'etConsultationContent'");
    target.etConsultationContent = finder.castView(view, R.id.et_consultation_content, "field 'etConsultationContent'");
    view = finder.findRequiredView(source, R.id.tv_consultation_number, "field 'tvConsultationNumber'");
    target.tvConsultationNumber = finder.castView(view, R.id.tv_consultation_number, "field 'tvConsultationNumber'");
    view = finder.findRequiredView(source, R.id.fl_type_tag, "field 'flTypeTag'");
    target.flTypeTag = finder.castView(view, R.id.fl_type_tag, "field 'flTypeTag'");
    // This view both fills the llAddMore field and receives a click listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_add_more, "field 'llAddMore' and method 'onClick'");
    target.llAddMore = finder.castView(view, R.id.ll_add_more, "field 'llAddMore'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener suppresses rapid repeat clicks, then hands the clicked view to
      // onClick, where it is told apart by its id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
        });
    view = finder.findRequiredView(source, R.id.gv_hot_tag, "field 'gvHotTag'");
    target.gvHotTag = finder.castView(view, R.id.gv_hot_tag, "field 'gvHotTag'");
    view = finder.findRequiredView(source, R.id.iv_yes_default, "field 'ivYesDefault'");
    target.ivYesDefault = finder.castView(view, R.id.iv_yes_default, "field 'ivYesDefault'");
    view = finder.findRequiredView(source, R.id.tv_yes_default, "field 'tvYesDefault'");
    target.tvYesDefault = finder.castView(view, R.id.tv_yes_default, "field 'tvYesDefault'");
    view = finder.findRequiredView(source, R.id.iv_no_default, "field 'ivNoDefault'");
    target.ivNoDefault = finder.castView(view, R.id.iv_no_default, "field 'ivNoDefault'");
    view = finder.findRequiredView(source, R.id.tv_no_default, "field 'tvNoDefault'");
    target.tvNoDefault = finder.castView(view, R.id.tv_no_default, "field 'tvNoDefault'");
    // The two visit options and the commit button only get click listeners. No field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_visit_yes, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
        });
    view = finder.findRequiredView(source, R.id.ll_visit_no, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
        });
    view = finder.findRequiredView(source, R.id.tv_consultation_commit, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
        });
  }

  /**
   * Sets to null only the nine fields that bind assigned. The click listeners stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.etConsultationContent = null;
    target.tvConsultationNumber = null;
    target.flTypeTag = null;
    target.llAddMore = null;
    target.gvHotTag = null;
    target.ivYesDefault = null;
    target.tvYesDefault = null;
    target.ivNoDefault = null;
    target.tvNoDefault = null;
  }
}
