package com.galmeno.base.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 标题栏构建器：build 加载布局，bindOnClick / GoneView 设置其中的视图，create 返回标题栏
 */
public class TitleBarView {
    private View view;

    public TitleBarView build(Activity activity, int layoutId) {
        // Inflated against a LinearLayout so that the header keeps its own height when added.
        view = LayoutInflater.from(activity).inflate(layoutId, new LinearLayout(activity), false);
        return this;
    }

    public TitleBarView bindOnClick(int viewId, View.OnClickListener listener) {
        view.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public TitleBarView GoneView(int viewId) {
        view.findViewById(viewId).setVisibility(View.GONE);
        return this;
    }

    public View create() {
        return view;
    }
}
