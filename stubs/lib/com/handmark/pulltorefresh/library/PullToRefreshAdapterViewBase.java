// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): not served by Maven Central; only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shared part of the list and grid: adapter, item clicks and an empty view shown in place of the
 * list, which removeView takes away again.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public final void setEmptyView(View emptyView) {
        if (emptyView.getParent() != mRefreshableViewWrapper) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mRefreshableViewWrapper.addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mRefreshableView.setEmptyView(emptyView);
    }

    @Override
    public void removeView(View view) {
        if (view != null && view.getParent() == mRefreshableViewWrapper && view != mRefreshableView) {
            mRefreshableViewWrapper.removeView(view);
            mRefreshableView.setEmptyView(null);
        } else {
            super.removeView(view);
        }
    }
}
