/*
 * Sets the bottom margin of the adapter's current inputAlert to 120 only when the phone field
 * gains focus and the input method manager reports active. In every other case the margin is set
 * to 0.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

import com.talnovo.yueyuefree.view.AlertView;

class UnicomInputFocusListener implements View.OnFocusChangeListener {
    final UnicomPlanAdapter adapter;

    UnicomInputFocusListener(UnicomPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean active = adapter.inputMethodManager.isActive();
        AlertView alertView = adapter.inputAlert;
        int i=120;
        if(!(active&&hasFocus)){
            i=0;
        }
        alertView.setMarginBottom(i);
        System.out.println(active);
    }
}
