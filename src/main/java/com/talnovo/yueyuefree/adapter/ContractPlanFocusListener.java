/*
 * When a view in a contract-plan row gains focus while the input method is active, sets the
 * adapter's alertView bottom margin to 120. On any focus loss, or with the input method inactive,
 * the margin goes back to 0.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class ContractPlanFocusListener implements View.OnFocusChangeListener {
    final ContractPlanAdapter adapter;

    ContractPlanFocusListener(ContractPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean active = adapter.inputMethodManager.isActive();
        adapter.alertView.setMarginBottom(active && hasFocus ? 120 : 0);
        System.out.println(active);
    }
}
