/*
 * Gives dialogs a fixed setup sequence. A subclass supplies a layout resource and three hooks, and
 * onCreate runs them once the layout has become the content view. The hooks can therefore rely on
 * mAllLayout being filled.
 */
package com.galmeno.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Dialog基类：onCreate 时加载 getLayoutID 布局到 mAllLayout，再依次 initView、initData、initListener
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Null until onCreate runs, so subclass code must not use it from the constructor.
     */
    protected View mAllLayout;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Runs on the first show(), after the subclass is fully constructed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means layout_ attributes on the layout's root element are
        // not applied.
        mAllLayout = View.inflate(getContext(), getLayoutID(), null);
        setContentView(mAllLayout);
        // Views are located first, then filled with data, then given listeners, so each hook can
        // use what the one before it set up.
        initView();
        initData();
        initListener();
    }
}
