package com.talnovo.yueyuefree.adapter;

import android.view.View;

class FocusChangeListener2 implements View.OnFocusChangeListener {
    final ContractPlanAdapter adapter;

    FocusChangeListener2(ContractPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean active = adapter.inputMethodManager.isActive();
        adapter.alertView.setMarginBottom(active && hasFocus ? 120 : 0);
        System.out.println(active);
    }
}
