/*
 * Generic ListView adapter over a list the caller owns. Count, item and id come straight from that
 * list. getView gets a CommonViewHolder for the single item layout and has the subclass fill it
 * through bindView.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    private int layoutRes;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context,int itemRes, List<T> items) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        // The list is stored by reference, so later changes to it appear after
        // notifyDataSetChanged. A null list makes getCount throw.
        this.items = items;
        this.layoutRes=itemRes;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.get(context, convertView, parent, layoutRes, position);
        // bindView runs for both new and reused rows, so it must set every view it uses.
        bindView(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void bindView(CommonViewHolder holder, T obj);
}
