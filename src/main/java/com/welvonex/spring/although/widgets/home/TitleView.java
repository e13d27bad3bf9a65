/*
 * Shows a title bar with text on the left and a tappable icon on the right, from the view_title
 * layout. Tapping the icon calls the callback's rightOpt when a callback is set. setText sets the
 * title and shows or hides the icon. setRightIcon swaps the image and resizes it to a fixed narrow
 * box, and setLeftTextSize and setTitleBg restyle the title.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TitleView extends BaseLinearLayout{

    TextView leftTitle;
    ImageView rightIcon;

    public TitleView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_title, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        leftTitle = viewFinder.find(R.id.tv_left_title);
        rightIcon = viewFinder.find(R.id.iv_right_opt);

        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes an empty string rather than any title text, so the callback
                // learns only that the icon was tapped.
                if (!EmptyUtils.isEmpty(rightViewCallback)){
                    rightViewCallback.rightOpt("");
                }
            }
        });

        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置标题头，和右边图片是否隐藏
     * @param isHideRight
     */
    public void setText(String content, boolean isHideRight){
        leftTitle.setText(content);
        if (isHideRight){
            rightIcon.setVisibility(GONE);
        }else {
            rightIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置左边的字体大小
     * @param left
     */
    public void setLeftTextSize(int left){
        // TextView.setTextSize(float) reads the value in scaled pixels, so 16 means 16 sp, not 16
        // px.
        leftTitle.setTextSize(left);
    }

    /**
     * 改变右边的图标
     * @param icon
     */
    public void setRightIcon(int icon){
        rightIcon.setImageResource(icon);

        //箭头不是正方形，需要从新设置右边的宽高
        ViewGroup.LayoutParams params = rightIcon.getLayoutParams();
        // The fixed 7 by 12 dp box is converted to pixels for the current density, for example 14
        // by 24 px at density 2. The params stay on the view, so the box also applies to any icon
        // set later through this method.
        params.width = UIUtil.dip2px(getContext(), 7);
        params.height = UIUtil.dip2px(getContext(), 12);
        rightIcon.setLayoutParams(params);
    }

    public void setTitleBg(){
        leftTitle.setBackgroundResource(R.mipmap.icon_other_bg_color);
    }

    /**
     * Null until setRightViewCallback is called; the icon's click listener checks it on each tap,
     * so the callback can be set or replaced at any time.
     */
    TitleViewCallback rightViewCallback;

    public void setRightViewCallback(TitleViewCallback rightViewCallback) {
        this.rightViewCallback = rightViewCallback;
    }

    public interface TitleViewCallback{
        /**
         * 右边的点击事件
         * @param content
         */
        void rightOpt(String content);
    }
}
