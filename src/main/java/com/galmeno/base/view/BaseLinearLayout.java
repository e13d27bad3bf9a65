/*
 * Base for compound views built on LinearLayout. The constructors only prepare mLayoutInflater.
 * rootView, viewFinder and layoutParams stay null until a subclass fills them through its own
 * hooks.
 */
package com.galmeno.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeno.base.utils.ViewFinder;

/**
 * 组合控件基类。子类在构造中依次调用 init（加载 rootView）、initParams（layoutParams）、addView（加入 rootView）。
 */
public abstract class BaseLinearLayout extends LinearLayout {
    protected LayoutInflater mLayoutInflater;
    protected View rootView;
    protected ViewFinder viewFinder;
    protected LinearLayout.LayoutParams layoutParams;

    public BaseLinearLayout(Context context) {
        super(context);
        // Set in both constructors so that init() can inflate from either construction path.
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract void init();

    /**
     * A no-argument overload, distinct from the ViewGroup addView(View) methods. It does not
     * override them.
     */
    public abstract void addView();

    public abstract void initParams();
}
