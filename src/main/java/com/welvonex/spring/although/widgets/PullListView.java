/*
 * A ListView that turns a downward drag started at the top of the list into an OnRefreshListener
 * call, and an idle scroll that reaches the last row into an OnGetMoreListener call. The list
 * registers itself as its own scroll listener and forwards scroll events to any listener the
 * caller sets. The refreshing and gettingMore flags block repeat requests until the caller calls
 * refreshComplete, getMoreComplete or setNoMore, and load-more fires only after setHasMore.
 */
package com.welvonex.spring.although.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的 ListView。
 * 下拉不占用列表行(第 0 行仍是调用方的第一个头部)；加载更多时底部显示"正在加载..."。
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
    private OnRefreshListener onRefreshListener;
    private OnGetMoreListener onGetMoreListener;
    private OnScrollListener userScrollListener;
    private TextView footer;
    private boolean canRefresh;
    private boolean refreshing;
    private boolean hasMore;
    private boolean gettingMore;
    /** 下拉开始的位置，-1 表示当前不在下拉 */
    private float downY = -1;
    /**
     * Minimum drag distance in pixels for a refresh, 60 dp; at density 2 that is 120, so a press
     * at y 300 released at y 430 triggers.
     */
    private float threshold;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("正在加载...");
        footer.setVisibility(GONE);
        // 包一层：列表行不理会 GONE，外层 FrameLayout 在 footer 隐藏时高度为 0
        FrameLayout footerWrapper = new FrameLayout(context);
        footerWrapper.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as a non-selectable footer, so it is the last row counted by getCount.
        addFooterView(footerWrapper, null, false);
        super.setOnScrollListener(this);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnGetMoreListener(OnGetMoreListener onGetMoreListener) {
        this.onGetMoreListener = onGetMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored rather than registered so the list stays its own listener and can forward to this
        // one.
        userScrollListener = l;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void setHasMore() {
        hasMore = true;
    }

    public void setNoMore() {
        hasMore = false;
        getMoreComplete();
    }

    public void getMoreComplete() {
        gettingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began below the top starts counting once the list reaches the top.
                if (downY < 0 && isAtTop()) {
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canRefresh && !refreshing && downY >= 0 && ev.getY() - downY > threshold
                        && onRefreshListener != null) {
                    refreshing = true;
                    onRefreshListener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // The list is at the top when row 0 is the first visible row and its top edge is not above
        // the top padding, or when there are no rows.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && hasMore && !gettingMore && onGetMoreListener != null
                && getLastVisiblePosition() >= getCount() - 1) {
            gettingMore = true;
            footer.setVisibility(VISIBLE);
            onGetMoreListener.onGetMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnGetMoreListener {
        void onGetMore();
    }
}
