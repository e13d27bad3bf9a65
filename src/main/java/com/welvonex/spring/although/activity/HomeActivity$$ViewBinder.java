/*
 * Binds the home screen's views to a HomeActivity instance and routes taps on five containers to
 * its onClick method. bind looks up each view by resource id in source through the Finder, casts
 * it and stores it in the matching target field. It also attaches a DebouncingOnClickListener to
 * each clickable container. unbind later nulls the stored fields. bind needs the layout holding
 * these ids to be in place already, because every lookup is required.
 */
package com.welvonex.spring.although.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;

/**
 * T is bounded by HomeActivity so that the fields assigned below, which have package access there,
 * can be reached from this class in the same package.
 */
public class HomeActivity$$ViewBinder<T extends com.welvonex.spring.although.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted description when an id is absent from
   * source, so a layout missing any of these ids fails at bind time rather than later as a null
   * field; castView likewise reports a view of the wrong type. The description strings only feed
   * those messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.ivIconHome, "field 'ivIconHome'");
    target.ivIconHome = finder.castView(view, R.id.ivIconHome, "field 'ivIconHome'");
    view = finder.findRequiredView(source, R.id.tvTextHome, "field 'tvTextHome'");
    target.tvTextHome = finder.castView(view, R.id.tvTextHome, "field 'tvTextHome'");
    view = finder.findRequiredView(source, R.id.iv_icon_search, "field 'ivIconSearch'");
    target.ivIconSearch = finder.castView(view, R.id.iv_icon_search, "field 'ivIconSearch'");
    view = finder.findRequiredView(source, R.id.tv_text_search, "field 'tvTextSearch'");
    target.tvTextSearch = finder.castView(view, R.id.tv_text_search, "field 'tvTextSearch'");
    // One lookup serves two purposes: the container is stored in rlClickOne and also gets the
    // click listener, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_click_one, "field 'rlClickOne' and method 'onClick'");
    target.rlClickOne = finder.castView(view, R.id.rl_click_one, "field 'rlClickOne'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a rapid double tap switches tabs only once. Every
    // container delegates to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIconVideo, "field 'ivIconVideo'");
    target.ivIconVideo = finder.castView(view, R.id.ivIconVideo, "field 'ivIconVideo'");
    view = finder.findRequiredView(source, R.id.tvTextVideo, "field 'tvTextVideo'");
    target.tvTextVideo = finder.castView(view, R.id.tvTextVideo, "field 'tvTextVideo'");
    view = finder.findRequiredView(source, R.id.rl_click_two, "field 'rlClickTwo' and method 'onClick'");
    target.rlClickTwo = finder.castView(view, R.id.rl_click_two, "field 'rlClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIconAttention, "field 'ivIconAttention'");
    target.ivIconAttention = finder.castView(view, R.id.ivIconAttention, "field 'ivIconAttention'");
    view = finder.findRequiredView(source, R.id.tvTextAttention, "field 'tvTextAttention'");
    target.tvTextAttention = finder.castView(view, R.id.tvTextAttention, "field 'tvTextAttention'");
    view = finder.findRequiredView(source, R.id.rl_click_three, "field 'rlClickThree' and method 'onClick'");
    target.rlClickThree = finder.castView(view, R.id.rl_click_three, "field 'rlClickThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIconMe, "field 'ivIconMe'");
    target.ivIconMe = finder.castView(view, R.id.ivIconMe, "field 'ivIconMe'");
    view = finder.findRequiredView(source, R.id.tvTextMe, "field 'tvTextMe'");
    target.tvTextMe = finder.castView(view, R.id.tvTextMe, "field 'tvTextMe'");
    view = finder.findRequiredView(source, R.id.rl_click_four, "field 'rlClickFour' and method 'onClick'");
    target.rlClickFour = finder.castView(view, R.id.rl_click_four, "field 'rlClickFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_click_five gets only a listener and is kept in no field, so there is nothing for unbind
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_click_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind, so the activity no longer holds references to its views
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.llBottom = null;
    target.flContent = null;
    target.ivIconHome = null;
    target.tvTextHome = null;
    target.ivIconSearch = null;
    target.tvTextSearch = null;
    target.rlClickOne = null;
    target.ivIconVideo = null;
    target.tvTextVideo = null;
    target.rlClickTwo = null;
    target.ivIconAttention = null;
    target.tvTextAttention = null;
    target.rlClickThree = null;
    target.ivIconMe = null;
    target.tvTextMe = null;
    target.rlClickFour = null;
  }
}
