package com.talnovo.yueyuefree.adapter;

import android.view.View;

/**
 * The position is fixed when the listener is built. Does nothing when itemListener is null.
 */
class ItemClickListener implements View.OnClickListener {
	final PhoneNumberPlanAdapter owner;
	final PlanViewHolder holder;
	final int position;
	ItemClickListener(PhoneNumberPlanAdapter owner, PlanViewHolder holder, int position){
		this.owner=owner;
		this.holder=holder;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		if (owner.itemListener != null) {
			owner.itemListener.onItemClick(holder.itemView, position);
		}

	}

}
