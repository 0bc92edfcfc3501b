/*
 * Row holder for the Unicom plan list. It finds the carrier title, charge, join button and detail
 * text once, when the row is created. The inflated contract_plan_item layout must contain all four
 * ids, or bindPlan hits null fields.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

 class UnicomPlanViewHolder extends RecyclerView.ViewHolder {
    final UnicomPlanAdapter adapter;
    TextView planTypeTitle;
    TextView chargeAmount;
     Button joinButton;
    TextView detail;

    public UnicomPlanViewHolder(UnicomPlanAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        planTypeTitle = (TextView) view.findViewById(R.id.tv_contract_plan_type_title);
        chargeAmount = (TextView) view.findViewById(R.id.tv_charge_amount);
        detail = (TextView) view.findViewById(R.id.tv_detail);
        joinButton = (Button) view.findViewById(R.id.btn_join);
    }
}
