/*
 * Shows a key label, an editable value and an optional unit in one row inflated from a layout, and
 * stacks it vertically in this container. The child views are looked up in init right after
 * inflating, so every setter can be used as soon as a constructor returns. initParams then gives
 * full width and content height before addView attaches the row.
 */
package com.welvonex.spring.although.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class LeftAndRightView extends BaseLinearLayout {

    private TextView editRight;
    private TextView tvLeftKey;
    private TextView tvLeftAndRightUnit;

    public LeftAndRightView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public LeftAndRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_left_and_right, null);
        editRight = (TextView) rootView.findViewById(R.id.etRightContent);
        tvLeftKey = (TextView) rootView.findViewById(R.id.tvLeftKey);
        tvLeftAndRightUnit = (TextView) rootView.findViewById(R.id.tv_left_and_right_unit);
        // Sets the orientation of this container itself, not of the inflated row inside it.
        setOrientation(VERTICAL);
    }

    @Override
    public void addView() {
        addView(rootView, layoutParams);
    }

    public void setTextColor() {

    }

    /**
     * The unit view is made visible only here, so a row that never gets this call keeps whatever
     * visibility the layout gives it.
     */
    public void setShowUnit(String unit) {
        tvLeftAndRightUnit.setVisibility(VISIBLE);
        tvLeftAndRightUnit.setText(unit);
    }

    /**
     * 创建每个Item的布局参数
     */
    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    public void setText(String key, String value) {
        setKey(key);
        setValue(value);
    }

    /**
     * 设置 EditText的 require focus
     */
    public void showRequestFocus() {
        // Both focus flags are set first because requestFocus on a view that is not focusable has
        // no effect.
        editRight.setFocusable(true);
        editRight.setFocusableInTouchMode(true);
        editRight.requestFocus();
    }

    public void setKey(String key) {
        tvLeftKey.setText(key);
    }

    public void setValue(String value) {
        editRight.setText(value);
    }

    public String getValueText() {
        String value = editRight.getText().toString();
        // Never returns null: empty text gives an empty string, otherwise surrounding spaces are
        // cut, so " 12 " becomes "12".
        return TextUtils.isEmpty(value) ? "" : value.trim();
    }

    public void setInteger() {
        // Replaces the key listener so only digits can be typed, for example "120" but not "12.5".
        editRight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public void setDate() {
        // Same as setInteger plus the hyphen, so "12-05" can be typed but not "12/05".
        editRight.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    }
}
