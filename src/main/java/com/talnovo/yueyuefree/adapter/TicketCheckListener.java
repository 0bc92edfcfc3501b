/*
 * Mirrors one ticket checkbox into the adapter's map. Checking stores true for the fixed position,
 * and unchecking removes that key.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.CompoundButton;

class TicketCheckListener implements CompoundButton.OnCheckedChangeListener{
    final TicketCheckAdapter owner;
    final int position;

    TicketCheckListener(TicketCheckAdapter owner,int position){
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            owner.checkedStates.put(position,isChecked);
        }else {
            owner.checkedStates.remove(position);
        }
    }
}
