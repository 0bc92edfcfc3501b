package com.talnovo.yueyuefree.adapter;

import android.view.View;

/**
 * Lifts the dialog while the keyboard is up.
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
    final ContractPlanListAdapter activity;

    PhoneFocusListener(ContractPlanListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean isOpen = activity.inputMethodManager.isActive();
        // Margin is 120 only when the input method is active and the field has focus.
        activity.alertView.setMarginBottom(isOpen && hasFocus ? 120 : 0);
        System.out.println(isOpen);
    }
}
