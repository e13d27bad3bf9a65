/*
 * A key/value row made of two text views inflated from view_tag. init is empty; addView inflates
 * the layout, finds both text views and attaches the root with the full-width params that
 * initParams built before it. setKeyAndValue writes the key into the first view and the value into
 * the second. It depends on addView having run, which both constructors guarantee.
 */
package com.welvonex.spring.although.widgets.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class TagView extends BaseLinearLayout {

    TextView tvLeftKey;
    TextView tvLeftValue;

    public TagView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {

    }

    public void setKeyAndValue(String leftKey, String rightValue) {
        tvLeftKey.setText(leftKey);
        tvLeftValue.setText(rightValue);
    }

    @Override
    public void addView() {
        rootView = mLayoutInflater.inflate(R.layout.view_tag, null);
        tvLeftKey = (TextView) rootView.findViewById(R.id.tv_tag_left);
        tvLeftValue = (TextView) rootView.findViewById(R.id.tv_tag_value);

        // layoutParams is ready here because both constructors call initParams before addView.
        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }
}
