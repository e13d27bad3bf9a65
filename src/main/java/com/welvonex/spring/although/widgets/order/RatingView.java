/*
 * Compound view that inflates view_rating, holding a notice text above a rating bar that moves in
 * half steps. Each constructor runs init, initParams and addView in that order, because addView
 * attaches the rootView inflated by init with the layoutParams made by initParams. setIConText
 * fills both parts, and getRatingStep reports the current rating as an integer scaled by ten.
 */
package com.welvonex.spring.although.widgets.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.galmeno.library.thirdparty.widgets.SimpleRatingBar;
import com.welvonex.spring.although.R;

public class RatingView extends BaseLinearLayout {
	private TextView tvRatingNotice;
	private SimpleRatingBar rtViewTotal;
	public RatingView(Context context) {
		super(context);
		init();
		initParams();
		addView();
	}
	public RatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initParams();
		addView();
	}
	
	@Override
	public void init() {
		rootView=mLayoutInflater.inflate(R.layout.view_rating, null);
		tvRatingNotice=(TextView) rootView.findViewById(R.id.tv_rating_notice);
		rtViewTotal=(SimpleRatingBar) rootView.findViewById(R.id.rt_view_total);
		// Ratings change in steps of 0.5, such as 3.0, 3.5, 4.0.
		rtViewTotal.setStepSize(0.5f);
	}

	@Override
	public void addView() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		viewFinder=new ViewFinder(rootView);
		// Attached at full parent width and wrapped height, from initParams.
		addView(rootView, layoutParams);
	}
	
	public void setIConText(String notice,float rating){
		tvRatingNotice.setText(notice);
		rtViewTotal.setRating(rating);
	}
	public void setBold(){
		// Fake bold thickens the notice's paint without changing its typeface.
		tvRatingNotice.getPaint().setFakeBoldText(true);
	}
	public int getRatingStep(){
		// The cast truncates; a rating of 3.5 gives 35 and 4.0 gives 40.
		return (int) (rtViewTotal.getRating() * 10);
	}
	@Override
	public void initParams() {
		layoutParams=new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
