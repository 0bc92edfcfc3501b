package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanItemLongClickListenerAlt implements View.OnLongClickListener {
    final ContractPlanListAdapter adapter;
    final PlanViewHolder2 holder;
    final int position;

    PlanItemLongClickListenerAlt(ContractPlanListAdapter adapter, PlanViewHolder2 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemLongClick(holder.itemView, position);
        }

        return false;
    }
}
