/*
 * Connects the fragment's layout to its fields: bind finds six views by id in the source, casts
 * each into the matching field of the target, and gives the four tab text views a listener that
 * forwards clicks to the target's onClick. Each lookup is required, so a layout missing one of
 * these ids makes bind fail with a message naming the field. unbind clears the same six fields and
 * is meant to run after bind, once the views are gone.
 */
package com.welvonex.spring.although.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.PullListView;

@SuppressWarnings("all")
public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next lookup reassigns view.
    View view;
    view = finder.findRequiredView(source, R.id.lv_evaluate_list, "field 'lvEvaluateList'");
    target.lvEvaluateList = finder.castView(view, R.id.lv_evaluate_list, "field 'lvEvaluateList'");
    view = finder.findRequiredView(source, R.id.ll_product_header, "field 'llProductHeader'");
    target.llProductHeader = finder.castView(view, R.id.ll_product_header, "field 'llProductHeader'");
    view = finder.findRequiredView(source, R.id.tv_product_detail, "field 'tvProductDetail' and method 'onClick'");
    target.tvProductDetail = finder.castView(view, R.id.tv_product_detail, "field 'tvProductDetail'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap on a tab reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_polular_science, "field 'tvPolularScience' and method 'onClick'");
    target.tvPolularScience = finder.castView(view, R.id.tv_polular_science, "field 'tvPolularScience'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_environmental, "field 'tvEnvironmental' and method 'onClick'");
    target.tvEnvironmental = finder.castView(view, R.id.tv_environmental, "field 'tvEnvironmental'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.lvEvaluateList = null;
    target.llProductHeader = null;
    target.tvProductDetail = null;
    target.tvPolularScience = null;
    target.tvEnvironmental = null;
    target.tvEvaluate = null;
  }
}
