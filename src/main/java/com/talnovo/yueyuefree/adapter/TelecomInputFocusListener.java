/*
 * Sets the phone input dialog's bottom margin to 120 only when the field gains focus while the
 * input method manager reports active. Every other focus change sets the margin back to 0.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

import com.talnovo.yueyuefree.view.AlertView;

class TelecomInputFocusListener implements View.OnFocusChangeListener {
    final MobilePlanAdapter adapter;

    TelecomInputFocusListener(MobilePlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean active = adapter.inputMethodManager.isActive();
        AlertView alertView = adapter.inputDialog;
        int i=120;
        if(!(active&&hasFocus)){
            i=0;
        }
        alertView.setMarginBottom(i);
        System.out.println(active);
    }
}
