/*
 * Moves ContractPlanListAdapter's alert view up with a bottom margin of 120 when the field gains
 * focus while the input method reports active, and sets the margin back to 0 otherwise.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final ContractPlanListAdapter adapter;

    PhoneFocusListener(ContractPlanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean isOpen = adapter.inputMethodManager.isActive();
        adapter.alertView.setMarginBottom(isOpen && hasFocus ? 120 : 0);
        System.out.println(isOpen);
    }
}
