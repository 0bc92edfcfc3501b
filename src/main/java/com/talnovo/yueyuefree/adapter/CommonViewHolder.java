/*
 * Holds one row view and caches its child views by id. get() either inflates a new row, whose
 * holder tags itself onto the view, or takes the holder back from a recycled view's tag and
 * updates its position. getView() fills the cache lazily, and the setters chain on getView() by
 * returning the holder.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;
    private int position;
    private View convertView;
    private int layoutId;
    private Context context;

    public CommonViewHolder(Context context, View convertView, ViewGroup parent, int position) {
        super(convertView);
        this.context = context;
        this.convertView = convertView;
        this.position = position;
        views = new SparseArray<View>();
        // This tag is what lets get() recover the holder from a recycled convertView.
        this.convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent,
                                       int layoutId, int position) {
        CommonViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // attaching the row.
            View itemView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            holder = new CommonViewHolder(context, itemView, parent, position);
            holder.layoutId = layoutId;
        } else {
            // A recycled view keeps its holder and cached children, and only the position is
            // refreshed.
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setText(int viewId, String value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }
    public <T extends View> T getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            // Each id is looked up under convertView only once, and later calls return the cached
            // view.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a caller that asks for the wrong view type gets a
        // ClassCastException at its own assignment.
        return (T) view;
    }
    public View getConvertView() {
        return convertView;
    }
}
