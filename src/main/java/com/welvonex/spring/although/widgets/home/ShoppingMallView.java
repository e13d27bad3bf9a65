/*
 * Shows a notice line with a trailing icon from the view_shopping_mall layout, plus a checked flag
 * that recolors both. setChecked stores the flag and swaps the icon and text color between a
 * highlighted pair and a plain pair; isChecked returns the last stored value. setShopNextIcon and
 * the text setters change the icon or text directly without touching the flag. A later setChecked
 * therefore overwrites an icon set through setShopNextIcon.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class ShoppingMallView extends BaseLinearLayout{

    ImageView ivTop,ivShoppingNext;
    TextView tvNotice;
    /**
     * Starts false, but no icon or color is applied until setChecked is called, so until then the
     * layout's own defaults show.
     */
    private boolean isChecked;//是否是选中，如果选中设置颜色

    public ShoppingMallView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ShoppingMallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_shopping_mall, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        ivShoppingNext = viewFinder.find(R.id.iv_shopping_next);
        tvNotice = viewFinder.find(R.id.tv_notice);

        addView(rootView, layoutParams);
    }

    public void setIConText(String text){
        tvNotice.setText(text);
    }

    /**
     * 设置是否是选中
     * @param checked
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        // Both branches set the icon and the color together, so setChecked never leaves a checked
        // icon beside the unchecked color.
        if (isChecked){
            ivShoppingNext.setImageResource(R.mipmap.icon_shopping_next_checked);
            tvNotice.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }else {
            ivShoppingNext.setImageResource(R.mipmap.icon_shopping_next);
            tvNotice.setTextColor(UIUtils.getColor(R.color.color_666666));
        }
    }

    /**
     * 返回是否选中
     * @return
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setShopNextIcon(int resId){
        ivShoppingNext.setImageResource(resId);
    }

    public void setText(String text){
        tvNotice.setText(text);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
