/*
 * Sends a long press on a Unicom plan row to the adapter's itemListener, with the row view and the
 * position captured when the row was bound. With no listener set, nothing happens.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class UnicomPlanItemLongClickListener implements View.OnLongClickListener {
    final UnicomPlanViewHolder holder;
    final UnicomPlanAdapter adapter;
    final int position;

    UnicomPlanItemLongClickListener(UnicomPlanAdapter adapter, UnicomPlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemLongClick(holder.itemView, position);
        }
        // Returning false leaves the long press unconsumed, so lifting the finger also fires the
        // row's click listener.
        return false;
    }
}
