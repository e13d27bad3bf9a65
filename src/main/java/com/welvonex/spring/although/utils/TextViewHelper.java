/*
 * Enables or disables a form action through CommonView.verifyIsThough: one shared TextWatcher is
 * attached to the fields passed to addTextChange, and after every edit in any of them it reports
 * whether all of them hold non-blank text.
 */
package com.welvonex.spring.although.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.galmeno.base.callback.CommonView;

/**
 * 监听输入框：所有输入框都有内容时 verifyIsThough(true)，否则 verifyIsThough(false)。
 */
public class TextViewHelper {
    private CommonView commonView;
    private TextView[] textViews;

    /**
     * Shared by every watched field, so the same instance can be removed from the previous set
     * when a new set is registered.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            commonView.verifyIsThough(isAllInput());
        }
    };

    public TextViewHelper(CommonView commonView) {
        this.commonView = commonView;
    }

    /**
     * 只监听最近一次传入的输入框，之前的输入框不再监听
     */
    public void addTextChange(TextView... views) {
        if (textViews != null) {
            for (TextView view : textViews) {
                view.removeTextChangedListener(watcher);
            }
        }
        textViews = views;
        for (TextView view : views) {
            view.addTextChangedListener(watcher);
        }
    }

    private boolean isAllInput() {
        for (TextView view : textViews) {
            // trim() makes a field holding only spaces count as empty.
            if (view.getText().toString().trim().length() == 0) {
                return false;
            }
        }
        return true;
    }
}
