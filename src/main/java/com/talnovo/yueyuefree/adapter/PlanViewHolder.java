/*
 * Recycler view holder for one plan card. It looks up the title, amount, detail and join button
 * views once in its constructor, so binding needs no further searches, and keeps a reference to
 * the owning adapter.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

class PlanViewHolder extends RecyclerView.ViewHolder {
	final PhoneNumberPlanAdapter owner;
	TextView typeTitleView;
	TextView amountView;
	TextView detailView;
	Button joinButton;
	public PlanViewHolder(PhoneNumberPlanAdapter owner, View itemView) {
		super(itemView);
		this.owner=owner;
		typeTitleView = (TextView) itemView.findViewById(R.id.tv_contract_plan_type_title);
		amountView = (TextView) itemView.findViewById(R.id.tv_charge_amount);
		detailView = (TextView) itemView.findViewById(R.id.tv_detail);
		joinButton = (Button) itemView.findViewById(R.id.btn_join);	
	
	}


}
