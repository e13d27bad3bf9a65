/*
 * A vertical, centered layout showing a title, a SimpleRatingBar and a score text. The
 * constructors call init, initParams and addView in that order, so the child views are found and
 * attached before any setter runs. setProjectContent sets the title, feeds the rating bar the hot
 * value divided by ten and fills the score. setTextSizeTwelve shrinks the title and score to size
 * 12, in the scaled-pixel unit that TextView.setTextSize uses.
 */
package com.welvonex.spring.although.widgets.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.galmeno.library.thirdparty.widgets.SimpleRatingBar;
import com.welvonex.spring.although.R;

public class ProjectRatingView extends BaseLinearLayout {

    TextView tvRatingTitle;
    SimpleRatingBar rtRatingBar;
    TextView tvScore;

    public ProjectRatingView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ProjectRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_project_rating, null);
    }

    @Override
    public void addView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        viewFinder = new ViewFinder(rootView);

        tvRatingTitle = viewFinder.find(R.id.tv_rating_title);
        rtRatingBar = viewFinder.find(R.id.rt_rating_bar);
        tvScore = viewFinder.find(R.id.tv_score);

        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    public void setTextSizeTwelve() {
        tvRatingTitle.setTextSize(12);
        tvScore.setTextSize(12);
    }

    public void setProjectContent(String name, float hotNumber, String score) {
        tvRatingTitle.setText(name);
        // The value is scaled down by ten before it reaches the bar, so for example 35 is passed
        // as 3.5.
        rtRatingBar.setRating(hotNumber / 10);
        // Indicator mode is set again on every call, after the rating has been written.
        rtRatingBar.setIndicator(true);
        tvScore.setText(score);
    }
}
