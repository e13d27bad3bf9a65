/*
 * Stacks two full-size pages and moves between them by scrolling this view's content.
 * onInterceptTouchEvent takes over a vertical drag only when the page under the finger cannot
 * scroll further that way. onTouchEvent then follows the finger, and settle() picks a page on
 * release. slideTo animates the scroll. currentPage records which page the scroll rests on, and
 * onLayout restores that offset unless an animation is running.
 */
package com.galmeno.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的拖动布局：第一个子视图是上页，第二个是下页，各占满整个控件。
 * 上页已到底时继续上拉，松手后滑到下页；下页已到顶时下拉，滑回上页。
 */
public class VerticalSlide extends ViewGroup {
    private static final int DURATION = 300;

    /**
     * Minimum movement in pixels before a drag counts as vertical.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The Y of the last handled event, so each move scrolls by the difference since then rather
     * than since the down event.
     */
    private float lastY;
    /**
     * 0 for the upper page, 1 for the lower page.
     */
    private int currentPage;
    private ValueAnimator animator;
    private OnShowNextPageListener nextPageListener;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.nextPageListener = listener;
    }

    /**
     * Slides back to the upper page; listener.goTop() runs once the slide has finished.
     */
    public void goTop(final OnGoTopListener listener) {
        // Set before the animation starts, so a layout pass that arrives after it ends keeps the
        // upper page.
        currentPage = 0;
        slideTo(0, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.goTop();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child is forced to exactly this view's height; the width spec is passed through
        // unchanged.
        int pageHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, pageHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Only the first two children are placed, one below the other. At a height of 800, page 0
        // spans 0–800 and page 1 spans 800–1600.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        if (animator == null || !animator.isRunning()) {
            // Keeps the current page in view after a resize. During a slide the animator owns the
            // scroll position.
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to slide to, so touches go to the children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so slow drags still pass the slop.
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View page = getChildAt(currentPage);
                    // Upper page: a pull up once it cannot scroll further down. Lower page: a pull
                    // down once it is at its top.
                    int direction = currentPage == 0 ? 1 : -1;
                    // The upper page turns on a drag upward (dy < 0) and the lower page on a drag
                    // downward. The opposite direction always stays with the child.
                    boolean pullsOut = currentPage == 0 ? dy < 0 : dy > 0;
                    if (pullsOut && !canScroll(page, direction, ev.getX() + getScrollX() - page.getLeft(),
                            ev.getY() + getScrollY() - page.getTop())) {
                        // Resets the drag origin to the intercept point so the first scroll does
                        // not jump by the slop.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claims the gesture when no child consumed the down event, so the following moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger movement is inverted into scroll: moving up by 30 px adds 30 to scrollY.
                int target = (int) (getScrollY() + lastY - ev.getY());
                // Clamped between the top of page 0 and the top of page 1.
                scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return false;
    }

    /**
     * A drag of more than a sixth of the height turns the page; a shorter one springs back.
     */
    private void settle() {
        // At a height of 600 the threshold is 100. From page 0, a scrollY of 150 turns to page 1.
        // From page 1, a scrollY of 450 is below 500 and returns to page 0.
        int threshold = getHeight() / 6;
        if (currentPage == 0 && getScrollY() > threshold) {
            currentPage = 1;
            slideTo(getHeight(), new Runnable() {
                @Override
                public void run() {
                    if (nextPageListener != null) {
                        nextPageListener.onShowNextPage();
                    }
                }
            });
        } else if (currentPage == 1 && getScrollY() < getHeight() - threshold) {
            currentPage = 0;
            slideTo(0, null);
        } else {
            // A drag too short to turn the page snaps back to the current page.
            slideTo(currentPage * getHeight(), null);
        }
    }

    private void slideTo(int y, final Runnable onEnd) {
        if (animator != null) {
            // Cancelling the previous slide first keeps two animators from writing scrollY at the
            // same time.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per animation. onAnimationEnd also fires after a cancel, and the flag keeps
            // onEnd from running in that case.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    /**
     * Whether the view under (x, y), or one of its descendants there, can still scroll in
     * direction (1 down, -1 up).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, the ones drawn on top first. Each hit test
            // uses the child's position and the group's scroll offset.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                // Only a visible child containing the point is searched. A match anywhere in the
                // chain stops the page from turning.
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnShowNextPageListener {
        void onShowNextPage();
    }

    public interface OnGoTopListener {
        void goTop();
    }
}
