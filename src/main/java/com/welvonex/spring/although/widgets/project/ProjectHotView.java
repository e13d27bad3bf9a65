/*
 * A vertical, centered layout showing a title, a row of five icons and a score text. Construction
 * runs init, initParams and then addView: inflate the root, build full-width params, find the
 * child views and attach the root. setProjectContent rebuilds the icon row on every call. It marks
 * each icon red or gray from the hot value divided by ten. setTextSizeTwelve shrinks the title and
 * score to size 12, in the scaled-pixel unit that TextView.setTextSize uses.
 */
package com.welvonex.spring.although.widgets.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ScreenUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class ProjectHotView extends BaseLinearLayout {

    TextView tvHotTitle;
    LinearLayout tvHotContent;
    TextView tvScore;

    public ProjectHotView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ProjectHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_project_hot, null);
    }

    @Override
    public void addView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        viewFinder = new ViewFinder(rootView);

        tvHotTitle = viewFinder.find(R.id.tv_hot_title);
        tvHotContent = viewFinder.find(R.id.ll_hot_content);
        tvScore = viewFinder.find(R.id.tv_hot_score);

        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    public void setTextSizeTwelve() {
        tvHotTitle.setTextSize(12);
        tvScore.setTextSize(12);
    }

    public void setProjectContent(String name, float hotNumber, String score) {
        tvHotTitle.setText(name);
        // Clearing the row first keeps repeated calls from stacking more than five icons.
        tvHotContent.removeAllViews();

        // After the division, icon i is red while i < hotNumber, so a fraction rounds up. For
        // example, 34 becomes 3.4 and gives four red icons, 40 gives four, and 40.1 or more gives
        // five. Zero or less leaves all five gray.
        hotNumber = hotNumber / 10;
        for (int i = 0; i < 5; i++) {
            ImageView ivHot = new ImageView(getContext());
            // Each icon is 9 by 11 dp with a 5 dp right margin, converted to pixels for the
            // current screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(getContext(), 9), ScreenUtils.dpToPxInt(getContext(), 11));
            layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 5);
            if (i < hotNumber) {
                ivHot.setImageResource(R.mipmap.icon_hot_red);
            } else {
                ivHot.setImageResource(R.mipmap.icon_hot_gray);
            }
            tvHotContent.addView(ivHot, layoutParams);
        }
        tvScore.setText(score);
    }
}
