/*
 * Forwards a row tap to the adapter's actionListener, passing the row's itemView rather than the
 * view that was clicked.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class ContractPlanItemClickListener implements View.OnClickListener {
    final ContractPlanAdapter adapter;
    final ContractPlanViewHolder holder;
    final int position;

    ContractPlanItemClickListener(ContractPlanAdapter adapter, ContractPlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // actionListener is read at tap time, so one set after binding still gets the tap; with
        // none set the tap does nothing. position is the index fixed when this listener was built.
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemClick(holder.itemView, position);
        }
    }
}
