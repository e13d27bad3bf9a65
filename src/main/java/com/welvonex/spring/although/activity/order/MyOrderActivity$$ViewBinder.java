/*
 * Looks up the three views of the order screen by id, casts each to the type of its field on the
 * activity and stores it there, then clears those same fields on unbind. bind has to run before
 * the activity reads these fields, and findRequiredView fails if an id is missing from the layout.
 */
package com.welvonex.spring.although.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity$$ViewBinder<T extends com.welvonex.spring.although.activity.order.MyOrderActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
		target.viewIndicator = finder.castView(view, R.id.view_indicator, "field 'viewIndicator'");
		view = finder.findRequiredView(source, R.id.tv_my_order_title_contain, "field 'tvMyOrderTitleContain'");
		target.tvMyOrderTitleContain = finder.castView(view, R.id.tv_my_order_title_contain, "field 'tvMyOrderTitleContain'");
		view = finder.findRequiredView(source, R.id.my_order_list, "field 'myOrderList'");
		target.myOrderList = finder.castView(view, R.id.my_order_list, "field 'myOrderList'");
	}

	@Override
	public void unbind(final T target) {

		// Setting the fields to null drops the activity's references to the layout's views once
		// unbinding happens.
		target.viewIndicator = null;
		target.tvMyOrderTitleContain = null;
		target.myOrderList = null;
	}
}
