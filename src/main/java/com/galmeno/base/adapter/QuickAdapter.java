package com.galmeno.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每项用 layoutResId 布局，由 convert 绑定数据
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected Context context;
    private final int layoutResId;
    protected List<T> data;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * The adapter keeps its own copy of data; later changes go through replaceAll, set and remove.
     */
    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.convertView;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null list empties the adapter. elem may be this adapter's own list (getData()), so it is
     * copied before the clear.
     */
    public void replaceAll(List<T> elem) {
        List<T> items = elem == null ? new ArrayList<T>() : new ArrayList<T>(elem);
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void set(T oldElem, T newElem) {
        int index = data.indexOf(oldElem);
        if (index >= 0) {
            data.set(index, newElem);
            notifyDataSetChanged();
        }
    }

    public void remove(T elem) {
        data.remove(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }
}
