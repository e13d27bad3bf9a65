/*
 * Displays one payment option row with a left icon, a main text, a note beneath it and a right
 * icon, inflated from a layout. The constructors run init, initParams and addView in that order,
 * and addView finds the child views and then attaches the root with full width and content height.
 * Callers fill the row through setIConText and setRightIcon after construction.
 */
package com.welvonex.spring.although.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class PayView extends BaseLinearLayout {

    ImageView ivPayLeft;
    ImageView ivPayRight;
    TextView tvPayContent;
    TextView tvPayBottomNotice;

    public PayView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }


    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_pay, null);
    }

    @Override
    public void addView() {
        viewFinder = new ViewFinder(rootView);
        ivPayLeft = viewFinder.find(R.id.iv_pay_left);
        ivPayRight = viewFinder.find(R.id.iv_pay_right);
        tvPayContent = viewFinder.find(R.id.tv_pay_content);
        tvPayBottomNotice = viewFinder.find(R.id.tv_pay_bottom_notice);
        addView(rootView, layoutParams);
    }


    /**
     * Sets the left icon and both texts in one call; the right icon is handled apart through
     * setRightIcon.
     */
    public void setIConText(int icon, String text, String bottomNotice, boolean isShowHot) {
        ivPayLeft.setImageResource(icon);
        tvPayContent.setText(text);
        tvPayBottomNotice.setText(bottomNotice);
    }

    /**
     * Each call replaces only the right image and leaves the icon and texts set by setIConText
     * untouched.
     */
    public void setRightIcon(int icon) {
        ivPayRight.setImageResource(icon);
    }

    /**
     * 创建每个Item的布局参数
     */
    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
