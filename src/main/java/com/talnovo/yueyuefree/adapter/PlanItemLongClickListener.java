/*
 * Row long-press handler. It passes the holder's item view and the bound position to the adapter's
 * itemListener, if one is set.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanItemLongClickListener implements View.OnLongClickListener{
	final MobilePlanAdapter owner;
	final TelecomPlanViewHolder holder;
	final int position;
	PlanItemLongClickListener(MobilePlanAdapter owner,TelecomPlanViewHolder holder,int i){
		this.owner=owner;
		this.holder=holder;
		position=i;
	}
	@Override
	public boolean onLongClick(View v) {
		if (owner.itemListener != null) {
			owner.itemListener.onItemLongClick(holder.itemView, position);
		}
		// Returning false reports the long press as not consumed, so Android can still deliver the
		// normal click when the press ends.
		return false;
	}

}
