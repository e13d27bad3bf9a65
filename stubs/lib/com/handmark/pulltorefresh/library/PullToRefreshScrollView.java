// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), with the app's scroll listener: not served by Maven Central; only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Children declared inside it in a layout go into the ScrollView; its scroll changes go to the
 * OnObservableScrollViewListener.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }

    private OnObservableScrollViewListener mScrollListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mScrollListener != null) {
                    mScrollListener.onObservableScrollViewListener(l, t, oldl, oldt);
                }
            }
        };
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        mScrollListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        mRefreshableView.addView(child, index, params);
    }
}
