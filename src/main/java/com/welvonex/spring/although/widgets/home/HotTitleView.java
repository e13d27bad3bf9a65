/*
 * Inflates the fixed view_hot_title layout and adds it as the only child of a vertical, centered
 * container. There are no setters or listeners, so everything it shows comes from that layout. The
 * constructors call init, initParams and addView in that order, since addView needs both rootView
 * and layoutParams.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class HotTitleView extends BaseLinearLayout{

    public HotTitleView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public HotTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_hot_title, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);
        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
