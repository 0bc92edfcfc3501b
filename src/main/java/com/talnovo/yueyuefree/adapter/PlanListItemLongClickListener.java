/*
 * Passes a long press on a plan-list row to ContractPlanListAdapter's actionListener. It sends the
 * row's itemView and the position fixed when this listener was made, and does nothing while no
 * listener is set.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanListItemLongClickListener implements View.OnLongClickListener {
    final ContractPlanListAdapter adapter;
    final PlanListViewHolder holder;
    final int position;

    PlanListItemLongClickListener(ContractPlanListAdapter adapter, PlanListViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemLongClick(holder.itemView, position);
        }

        // Returning false leaves the press unconsumed, so other long-click handling of the view
        // still runs.
        return false;
    }
}
