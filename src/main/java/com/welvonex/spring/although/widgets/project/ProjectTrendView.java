/*
 * A vertical, centered section with a title and a SplineChartView that plots a list of
 * NumbersModel. Construction runs init, initParams and then addView, which finds the title and
 * chart inside the inflated layout and attaches it. setData decides the section's visibility from
 * whether the list is empty, then hands the list to the chart and asks it to build itself. The
 * chart therefore holds whatever list was passed last.
 */
package com.welvonex.spring.although.widgets.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.NumbersModel;
import com.welvonex.spring.although.widgets.lib.SplineChartView;

import java.util.List;

public class ProjectTrendView extends BaseLinearLayout {

    TextView tvTrendTitle;//趋势
    SplineChartView splineChartView;

    public ProjectTrendView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ProjectTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_project_trend, null);
    }

    @Override
    public void addView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        viewFinder = new ViewFinder(rootView);

        tvTrendTitle = viewFinder.find(R.id.tv_trend_title);
        splineChartView = viewFinder.find(R.id.view_spline_chart);

        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setData(List<NumbersModel> numbers) {
        // The whole section is hidden when EmptyUtils reports the list as empty, and shown
        // otherwise.
        if (EmptyUtils.isEmpty(numbers)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        // This runs whatever the visibility is, so an empty list is still passed to the chart and
        // initView is still called.
        splineChartView.setModels(numbers);
        splineChartView.initView();
    }
}
