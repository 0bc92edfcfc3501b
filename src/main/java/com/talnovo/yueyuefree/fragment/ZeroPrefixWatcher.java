/*
 * Watches the count field: once it holds two or more non-space characters starting with "00", it
 * is reset to "0" with the cursor after it, and every change then asks the fragment to recompute
 * its total.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class ZeroPrefixWatcher implements TextWatcher {
    final EntertainFragment fragment;

    ZeroPrefixWatcher(EntertainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a double zero triggers the reset: "007" becomes "0", while "07" is left alone.
        if (s.toString().replace(" ", "").length() > 1) {
            String prefix = s.toString().replace(" ", "").substring(0, 2);
            if ("00".equals(prefix)) {
                this.fragment.numInput.setText("0");
                this.fragment.numInput.setSelection(1);
            }
        }
        this.fragment.updateTotal();
    }
}
