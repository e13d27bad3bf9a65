/*
 * Compound view that inflates view_bottom_product and exposes a single text through
 * setProductNotice. Each constructor inflates in init, builds full-width, wrap-height params in
 * initParams, then looks up the text and attaches the layout in addView.
 */
package com.welvonex.spring.although.widgets.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class BottomProductView extends BaseLinearLayout {


	private TextView tvBottomProductNotice;
	public BottomProductView(Context context) {
		super(context);
		init();
		// Must come before addView, which attaches rootView with layoutParams.
		initParams();
		addView();
	}
	
	public BottomProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initParams();
		addView();
	}

	@Override
	public void init() {
		rootView = mLayoutInflater.inflate(R.layout.view_bottom_product, null);
		
	}

	@Override
	public void addView() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		viewFinder = new ViewFinder(rootView);
		// Looked up here rather than in init, so setProductNotice only works once addView has run,
		// which both constructors ensure.
		tvBottomProductNotice = (TextView) viewFinder.find(R.id.tv_bottom_product_notice);
		addView(rootView, layoutParams);
	}

	@Override
	public void initParams() {
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	public void setProductNotice(String text){
		tvBottomProductNotice.setText(text);
	}
}
