/*
 * Shows an icon, a title and a small counter badge from the view_top_me layout in a vertical,
 * centered container. setIconAndText fills the icon and title, and setOptNumber drives the badge.
 * The constructors run init, initParams and addView in order; addView finds the three children, so
 * the setters work only after construction.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class MeTopView extends BaseLinearLayout{

    ImageView ivTop;
    TextView tvTitle,tvShowOptNumber;
    public MeTopView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public MeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_top_me, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        ivTop = viewFinder.find(R.id.iv_top_icon);
        tvTitle = viewFinder.find(R.id.tv_top_me_title);
        tvShowOptNumber = viewFinder.find(R.id.tv_show_opt_number);

        addView(rootView, layoutParams);
    }

    public void setIconAndText(int icon, String text){
        ivTop.setImageResource(icon);
        tvTitle.setText(text);
    }

    /**
     * 设置右上角值
     * @param optNumber
     */
    public void setOptNumber(int optNumber){
        // Zero hides the badge rather than showing "0". Any other value, negatives included, is
        // shown as decimal text, so 12 shows "12" and -1 shows "-1".
        if (optNumber == 0){
            tvShowOptNumber.setVisibility(GONE);
        }else {
            tvShowOptNumber.setVisibility(VISIBLE);
            tvShowOptNumber.setText(String.valueOf(optNumber));
        }
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
