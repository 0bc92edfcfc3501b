/*
 * Caches the four views of one plan row, found by id, for ContractPlanListAdapter to fill when
 * binding, and keeps a reference to that adapter.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

/**
 * Holds the views of one plan row.
 */
class PlanListViewHolder extends RecyclerView.ViewHolder {
    final ContractPlanListAdapter adapter;
    TextView titleText;
    TextView detailText;
    TextView amountText;
    Button joinButton;

    public PlanListViewHolder(ContractPlanListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The views are looked up once per holder. An id missing from the row layout gives null,
        // which fails later when the view is used.
        titleText = (TextView) itemView.findViewById(R.id.tv_contract_plan_type_title);
        amountText = (TextView) itemView.findViewById(R.id.tv_charge_amount);
        detailText = (TextView) itemView.findViewById(R.id.tv_detail);
        // The casts require tv_contract_plan_type_title, tv_charge_amount and tv_detail to be
        // TextViews and btn_join a Button, or a subclass of each. Any other view type makes the
        // constructor throw ClassCastException.
        joinButton = (Button) itemView.findViewById(R.id.btn_join);
    }
}
