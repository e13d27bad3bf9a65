/*
 * Shows two stacked text lines from the view_top_and_bottom layout in a vertical, centered
 * container. setText fills both lines at once, while setPrice replaces only the top line and
 * leaves the bottom one as it was. The constructors run init, initParams and addView in that
 * order, and addView finds both text views, so the setters work after construction.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class TextTopAndBottomView extends BaseLinearLayout{

    TextView topText,bottomText;

    public TextTopAndBottomView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public TextTopAndBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_top_and_bottom, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        topText = viewFinder.find(R.id.tv_top_text);
        bottomText = viewFinder.find(R.id.tv_bottom_text);

        addView(rootView, layoutParams);
    }

    /**
     * 设置初始化值
     * @param top
     * @param bottom
     */
    public void setText(String top, String bottom){
        topText.setText(top);
        bottomText.setText(bottom);
    }

    public void setPrice(String price){
        // Only the top line changes, so the bottom caption set earlier stays: setText("0",
        // "Price") followed by setPrice("9.90") shows "9.90" over "Price".
        topText.setText(price);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
