/*
 * Keeps a list scrolling its own content until it hits an edge, then lets the parent take the
 * drag. On touch down it records the start point and stops the parent from intercepting. On each
 * move it looks at the total offset from that point. A mainly vertical drag goes to the parent
 * only when the list is already at the top (dragging down) or at the bottom (dragging up). A
 * mainly horizontal drag always goes to the parent. isTop and isBottom work from the laid-out
 * child views, and goTop jumps to the first item.
 */
package com.galmeno.base.view.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ClassName: VerticalListView</br>
 * 包名:com.galmeno.base.view.vertical</br>
 */
public class VerticalListView extends ListView implements ObservableView{
    /**
     * Start point of the current gesture, set on ACTION_DOWN and used as the origin for every
     * later ACTION_MOVE.
     */
    private float downX;
    private float downY;

    public VerticalListView(Context context) {
        this(context, null);
    }

    public VerticalListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public VerticalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking the parent at once stops it from taking the gesture before the first
                // move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, not the last move. A down at y=100 and
                // a move at y=130 give moveY=30, so the finger is dragging down.
                float moveY=ev.getY()-downY;
                float moveX=ev.getX()-downX;
                // Starts as true, so a move where |moveX| >= |moveY| lets the parent intercept.
                boolean isPermissionScroll=true;
                if(Math.abs(moveY)>Math.abs(moveX)){ //处于Y轴滚动
                    if(moveY>0){  //下拉
                        //判断 Top
                        isPermissionScroll=isTop();
                    }else{ //上拉
                        isPermissionScroll=isBottom();
                    }
                }
                // Permission means the parent may intercept, so the flag is inverted for the
                // disallow call.
                getParent().requestDisallowInterceptTouchEvent(!isPermissionScroll);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // The event is always passed on, so the list keeps scrolling itself whatever the parent is
        // allowed to do.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Title: isTop</br>
     * Description:描述 是否到顶</br>
     *
     * @return boolean
     */
    @Override
    public boolean isTop() {
        boolean result = false;
        // With no children both isTop and isBottom return false, so an empty list never hands a
        // vertical drag to the parent.
        if (getChildCount() > 0) {
            final int firstItemTop = getChildAt(0).getTop();
            result = getFirstVisiblePosition() == 0 && firstItemTop >= getListPaddingTop();
        }
        return result;
    }

    /**
     * Title: isBottom</br>
     * Description:描述 是否到底</br>
     *
     * @return boolean
     */
    @Override
    public boolean isBottom() {
        boolean result = false;
        final int childCount =  getChildCount();
        if(childCount>0) {
            final int itemsCount = getCount();
            final int firstVisiblePosition = getFirstVisiblePosition();
            // This is one past the last visible index: first=5 with 3 children gives 8, which
            // equals a count of 8 when the last item is on screen.
            final int lastVisiblePosition = firstVisiblePosition + childCount;
            final int lastItemBottom = getChildAt(childCount - 1).getBottom();
            // Both conditions must hold: the last adapter item is laid out, and its bottom does
            // not go below the padded content edge.
            if (lastVisiblePosition >= itemsCount && lastItemBottom <= getHeight() - getListPaddingBottom()) {
                // Android 滚动列表滚动到底部时 判断是否到最后一条
                result = true;
            }
        }
        return result;
    }

    /**
     * Title: goTop</br>
     * Description:描述 到顶部</br>
     */
    @Override
    public void goTop() {
        setSelection(0);
    }
}
