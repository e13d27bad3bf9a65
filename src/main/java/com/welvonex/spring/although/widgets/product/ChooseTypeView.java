/*
 * Compound view that inflates layout_item_choose_type, a row with an icon and a text. The
 * constructors inflate in init, make full-width, wrap-height params in initParams, then look up
 * both child views and attach the row in addView. setText sets both at once, while setLeftText and
 * setCheckId each change one.
 */
package com.welvonex.spring.although.widgets.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class ChooseTypeView extends BaseLinearLayout {
	ImageView ivChoose;
	TextView tvPersonRefuse;
	public ChooseTypeView(Context context) {
		super(context);
		init();
		initParams();
		addView();
	}
	public ChooseTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initParams();
		addView();
	}

	@Override
	public void init() {
		rootView=mLayoutInflater.inflate(R.layout.layout_item_choose_type, null);
	}
	@Override
	public void addView() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		viewFinder=new ViewFinder(rootView);
		// Both child views are found through the ViewFinder built over rootView, so they exist
		// only after init has inflated it.
		ivChoose=(ImageView) viewFinder.find(R.id.iv_choose);
		tvPersonRefuse=(TextView) viewFinder.find(R.id.tv_person_refuse);
		addView(rootView, layoutParams);
	}
	
	/**
	 * resId is a drawable resource id handed straight to setImageResource.
	 */
	public void setText(String reason,int resId){
		tvPersonRefuse.setText(reason);
		ivChoose.setImageResource(resId);
	}
	
	public void setLeftText(String reason){
		tvPersonRefuse.setText(reason);	
	}
	
	public void setCheckId(int resId){
		ivChoose.setImageResource(resId);
	}
	
	@Override
	public void initParams() {
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
