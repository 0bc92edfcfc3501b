/*
 * Normalizes the amount field as the user types, then asks the fragment to recompute its total.
 * Each change is checked for a leading "00" and for more than two digits after the decimal point,
 * and the field is rewritten when either applies.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final EntertainFragment fragment;

    AmountTextWatcher(EntertainFragment fragment) {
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
        // Spaces are stripped before the two-character check, so " 0 0" also counts; "005" becomes
        // a bare "0" with the cursor after it.
        if (s.toString().replace(" ", "").length() > 1) {
            String prefix = s.toString().replace(" ", "").substring(0, 2);
            if ("00".equals(prefix)) {
                this.fragment.amountInput.setText("0");
                this.fragment.amountInput.setSelection(1);
            }
        }
        // keep at most two decimal places
        if ((s.toString().contains(".")) && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
            // Keeps the point plus two digits: "12.345" has length 6 and the point at index 2, so
            // 6-1-2=3 exceeds 2 and subSequence(0, 5) yields "12.34".
            s = s.toString().subSequence(0, 3 + s.toString().indexOf("."));
            this.fragment.amountInput.setText(s);
            this.fragment.amountInput.setSelection(s.length());
        }
        // setText re-enters this watcher, so the total is also recomputed for any rewritten text.
        this.fragment.updateTotal();
    }
}
