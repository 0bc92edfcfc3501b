/*
 * Forwards a tap on a ContractPlanListAdapter card to actionListener. It passes the card view and
 * the position captured at bind time, and does nothing when no listener is set.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanItemActionClickListener implements View.OnClickListener {
    final ContractPlanListAdapter adapter;
    final PlanListViewHolder holder;
    final int position;

    PlanItemActionClickListener(ContractPlanListAdapter adapter, PlanListViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Checked on every tap, so the listener can be set or cleared after binding.
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemClick(holder.itemView, position);
        }
    }
}
