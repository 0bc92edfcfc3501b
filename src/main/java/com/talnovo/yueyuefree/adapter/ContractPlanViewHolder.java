/*
 * Row holder for ContractPlanAdapter. It looks up the title, amount, detail and join views once,
 * so bindItem only sets their text, tag and listeners.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

class ContractPlanViewHolder extends RecyclerView.ViewHolder {
    final ContractPlanAdapter adapter;
    TextView planTypeTitle;
    TextView chargeAmount;
    TextView detailText;
    Button joinButton;

    public ContractPlanViewHolder(ContractPlanAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        planTypeTitle = (TextView) view.findViewById(R.id.tv_contract_plan_type_title);
        chargeAmount = (TextView) view.findViewById(R.id.tv_charge_amount);
        detailText = (TextView) view.findViewById(R.id.tv_detail);
        // These ids must exist in contract_plan_item; otherwise the fields are null and binding
        // throws.
        joinButton = (Button) view.findViewById(R.id.btn_join);
    }
}
