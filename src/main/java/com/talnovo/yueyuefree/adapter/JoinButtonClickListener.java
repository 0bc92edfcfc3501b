/*
 * Handles a join tap in ContractPlanAdapter. It reads the row position from the tag set in
 * bindItem, stores that plan as the selection, joins its real monthly rent and price into
 * totalAmount, and opens the agreement dialog.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

import com.talnovo.yueyuefree.bean.MobileUserBean;

class JoinButtonClickListener implements View.OnClickListener {
    final ContractPlanAdapter adapter;

    JoinButtonClickListener(ContractPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Throws unless bindItem tagged the button with an Integer.
        int position = (Integer) v.getTag();
        adapter.selectedInfo = (MobileUserBean.MobileInfo) adapter.items.get(position);
        adapter.totalAmount = "" + adapter.selectedInfo.getReal_monthly_rent() + "" + adapter.selectedInfo.getPrice() + "";
        adapter.showPayDialog(adapter.context, "", adapter.selectedInfo.getMonthly_rent(), adapter.totalAmount);
    }
}
