/*
 * Row holder for the Telecom plan list. It finds the carrier title, charge, detail text and join
 * button once, when the row is created. It uses the same four ids as UnicomPlanViewHolder, so the
 * inflated row must contain all of them, or those fields stay null.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

 class TelecomPlanViewHolder extends RecyclerView.ViewHolder {
    final MobilePlanAdapter adapter;
    TextView planTypeTitle;
    TextView chargeAmount;
    TextView detail;
    Button joinButton;

    public TelecomPlanViewHolder(MobilePlanAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        planTypeTitle = (TextView) view.findViewById(R.id.tv_contract_plan_type_title);
        chargeAmount = (TextView) view.findViewById(R.id.tv_charge_amount);
        detail = (TextView) view.findViewById(R.id.tv_detail);
        joinButton = (Button) view.findViewById(R.id.btn_join);
    }
}
