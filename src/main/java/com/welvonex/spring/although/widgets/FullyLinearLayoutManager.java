/*
 * A LinearLayoutManager whose measure pass sizes the RecyclerView to hold every item: it measures
 * each adapter position in turn, sums the sizes along the scroll axis, takes the largest size
 * across it, adds padding and then fits the result to the parent's measure spec.
 */
package com.welvonex.spring.although.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 测量全部子项的 LinearLayoutManager：RecyclerView 包裹内容时(如放在 ScrollView 中)显示所有项
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView call this class's onMeasure instead of its
        // own measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Along the scroll axis the child gets an unspecified size so it reports its full
            // length; across it the parent spec minus padding applies, as for any ViewGroup child.
            int childWidthSpec = getOrientation() == HORIZONTAL
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = getOrientation() == VERTICAL
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            // A fixed size along the scroll axis from the item's layout params replaces the
            // unspecified spec.
            if (getOrientation() == HORIZONTAL && p.width >= 0) {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY);
            } else if (getOrientation() == VERTICAL && p.height >= 0) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
            }
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int childHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // Each view goes back to the recycler after measuring so the following layout pass can
            // reuse it.
            recycler.recycleView(view);
            if (getOrientation() == HORIZONTAL) {
                width += childWidth;
                height = Math.max(height, childHeight);
            } else {
                height += childHeight;
                width = Math.max(width, childWidth);
            }
        }
        // Example: vertical, items 40, 50 and 60 px tall with no margins and 8 px top and bottom
        // padding give height 166; an AT_MOST spec of 120 cuts it to 120, and an EXACTLY spec uses
        // the spec size whatever the content.
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = View.MeasureSpec.getSize(widthSpec);
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, View.MeasureSpec.getSize(widthSpec));
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }
}
