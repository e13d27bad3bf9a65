// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): not served by Maven Central; only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The refreshable view sits in a frame between a header and a footer label. Dragging down while
 * it is at its top, or up while it is at its bottom, and releasing past the threshold calls the
 * listener; the label shows the refresh until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    final T mRefreshableView;
    final FrameLayout mRefreshableViewWrapper;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final float mThreshold;
    /**
     * The mode defaults to both directions, unlike the library, whose default mode pulls only from
     * the start.
     */
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 48 * getResources().getDisplayMetrics().density;
        mHeader = createLabel(context);
        mFooter = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(android.R.id.list);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * The labels are hidden at once, whereas the library scrolls the header or footer back out of
     * view.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return mMode != Mode.DISABLED && !mRefreshing;
    }

    private boolean track(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    if (dy > mTouchSlop && mMode != Mode.PULL_FROM_END && !mRefreshableView.canScrollVertically(-1)) {
                        mPull = 1;
                    } else if (dy < -mTouchSlop && mMode != Mode.PULL_FROM_START && !mRefreshableView.canScrollVertically(1)) {
                        mPull = -1;
                    }
                }
                if (mPull != 0) {
                    // The pull arms once half the drag reaches a fixed 48dp, so a 96dp drag arms
                    // it. The library also halves the drag, but it compares it with the header's
                    // size and moves the content with the pull. Here only the label changes.
                    boolean armed = dy * mPull / 2 >= mThreshold;
                    TextView label = mPull > 0 ? mHeader : mFooter;
                    label.setText(armed ? "松开刷新" : mPull > 0 ? "下拉刷新" : "上拉加载更多");
                    label.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    int pull = mPull;
                    mPull = 0;
                    release(pull, event.getActionMasked() == MotionEvent.ACTION_UP && dy * pull / 2 >= mThreshold);
                }
                break;
        }
        return mPull != 0;
    }

    private void release(int pull, boolean refresh) {
        TextView label = pull > 0 ? mHeader : mFooter;
        if (!refresh) {
            label.setVisibility(GONE);
            return;
        }
        mRefreshing = true;
        label.setText(pull > 0 ? "正在刷新..." : "正在加载...");
        if (mListener != null) {
            if (pull > 0) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }
}
