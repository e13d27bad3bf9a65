/*
 * Holds the child views of one list row so an adapter can bind data without repeating view
 * lookups. get either reuses the helper already stored in a recycled row's tag, or inflates a new
 * row whose constructor stores the new helper in that tag. In both cases get updates the row
 * position. getView caches each findViewById result in a SparseArray keyed by view id, and the
 * setters use it to change text, visibility, images and text colors of the row's children.
 */
package com.galmeno.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项视图持有者：存放在 item 根视图的 tag 中，随 convertView 复用
 */
public class BaseAdapterHelper {
    private final Context context;
    /**
     * Filled lazily by getView, one entry per view id asked for. The cache stays valid while the
     * helper lives, because the helper and its row are reused together.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognises a row it can reuse; without it every recycled row would be
        // inflated again and the cache would start empty.
        convertView.setTag(this);
    }

    /**
     * Reuses the helper kept in convertView's tag, or inflates layoutId when there is none.
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        BaseAdapterHelper helper;
        // A convertView that is null, or whose tag holds something else, is not reused, and a
        // fresh row is inflated.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            helper = (BaseAdapterHelper) convertView.getTag();
        } else {
            helper = new BaseAdapterHelper(context, parent, layoutId);
        }
        // Set on both paths, because a recycled row usually shows a different position than
        // before.
        helper.position = position;
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public int getPosition() {
        return position;
    }

    public void setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
    }

    public void setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
    }

    public void setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
    }
}
