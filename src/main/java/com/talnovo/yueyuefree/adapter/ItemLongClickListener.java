/*
 * Forwards a long press to the owner adapter's item listener, passing the holder's row view and
 * the position fixed at construction.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final PhoneNumberPlanAdapter  owner;
	final PlanViewHolder holder;
	final int position;
	ItemLongClickListener(PhoneNumberPlanAdapter  owner, PlanViewHolder holder, int position){
		this.owner=owner;
		this.holder=holder;
		this.position=position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (owner.itemListener != null) {
			owner.itemListener.onItemLongClick(holder.itemView, position);
		}
		// Returning false reports the long press as not consumed.
		return false;
	}

}
