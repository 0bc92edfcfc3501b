/*
 * Row click handler. It passes the holder's item view and the position captured at bind time to
 * the adapter's itemListener, and does nothing when no listener is set.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanItemClickListener implements View.OnClickListener{
	final MobilePlanAdapter owner;
	final TelecomPlanViewHolder holder;
	final int position;
	PlanItemClickListener(MobilePlanAdapter owner,TelecomPlanViewHolder holder,int i){
		this.owner = owner;
		this.holder=holder;
		position=i;
	}
	@Override
	public void onClick(View v) {
		// itemListener is read when the click happens, so a listener set after binding still
		// receives it.
		if (owner.itemListener != null) {
			owner.itemListener.onItemClick(holder.itemView, position);
		}
	}
	
}
