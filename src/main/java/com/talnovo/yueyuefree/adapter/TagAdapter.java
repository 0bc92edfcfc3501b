/*
 * Base class for FlowLayout tags. Subclasses build each tag's view in getView from the parent, the
 * position and the item. notifyDataChanged passes a change on to the registered
 * DataChangedListener.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.View;

import com.talnovo.yueyuefree.view.FlowLayout;

import java.util.List;

public abstract class TagAdapter<T> {
    private Context context;
    private List<T> data;
    /**
     * Public, and also settable through setOnDataChangedListener; either way replaces any earlier
     * listener.
     */
    public DataChangedListener dataChangedListener;

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    public TagAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        // Null data counts as zero items, but getItem still calls data directly.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        // With no listener registered, the notification is dropped.
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }
}
