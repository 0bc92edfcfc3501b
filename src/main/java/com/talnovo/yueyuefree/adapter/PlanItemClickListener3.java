package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanItemClickListener3 implements View.OnClickListener {
    final ContractPlanAdapter adapter;
    final ContractPlanViewHolder holder;
    final int position;

    PlanItemClickListener3(ContractPlanAdapter adapter, ContractPlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemClick(holder.itemView, position);
        }
    }
}
