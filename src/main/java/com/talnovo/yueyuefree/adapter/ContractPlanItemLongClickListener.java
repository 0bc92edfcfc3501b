/*
 * Forwards a long press on a contract-plan row to the adapter's actionListener. It passes the
 * row's itemView and the position captured when this listener was built.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class ContractPlanItemLongClickListener implements View.OnLongClickListener {
    final ContractPlanAdapter adapter;
    final ContractPlanViewHolder holder;
    final int position;

    ContractPlanItemLongClickListener(ContractPlanAdapter adapter, ContractPlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemLongClick(holder.itemView, position);
        }

        // Returning false leaves the long press unconsumed, so other long-press handling of the
        // view can still run.
        return false;
    }
}
