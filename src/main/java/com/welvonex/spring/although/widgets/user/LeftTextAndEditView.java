/*
 * A labelled input row made of a label, an EditText and a bottom line. Unlike the project views,
 * init does nothing, and addView both inflates the layout and finds the children. The root is
 * attached with the params that initParams created before addView ran. Callers set the label and
 * hint with setHint and can switch the field to password or digit-only entry. They read the field
 * back through getText, or take the EditText itself from getTvInputContent.
 */
package com.welvonex.spring.although.widgets.user;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class LeftTextAndEditView extends BaseLinearLayout {
    TextView tvNotice;
    EditText tvInputContent;
    View vBottomLine;

    public LeftTextAndEditView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public LeftTextAndEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
    }

    public void setHint(String notice, String inputHint) {
        tvNotice.setText(notice);
        tvInputContent.setHint(inputHint);
    }

    public void setText(String text) {
        tvInputContent.setText(text);
    }

    public EditText getTvInputContent() {
        return tvInputContent;
    }

    public void setPassword() {
        // This replaces the field's whole input type with plain text in password form.
        this.tvInputContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setInteger() {
        // The key listener accepts only the characters 0 to 9, so a sign or a decimal point cannot
        // be typed.
        this.tvInputContent.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public String getText() {
        // Returns the field's current contents as a String, taken fresh on each call.
        return tvInputContent.getText().toString();
    }

    @Override
    public void addView() {
        rootView = mLayoutInflater.inflate(R.layout.view_notice_and_edit, null);
        tvNotice = (TextView) rootView.findViewById(R.id.tv_notice);
        tvInputContent = (EditText) rootView.findViewById(R.id.tv_input_edit);
        vBottomLine = rootView.findViewById(R.id.v_bottom_line);
        addView(rootView, layoutParams);
    }


    public void hideBottomLine() {
        // INVISIBLE hides the line but keeps its space, so the row height does not change.
        vBottomLine.setVisibility(INVISIBLE);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }
}
