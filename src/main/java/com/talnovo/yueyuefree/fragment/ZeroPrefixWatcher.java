package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same leading-zero rule as AmountTextWatcher, but for numInput and with no decimal limit.
 */
class ZeroPrefixWatcher implements TextWatcher {
    final EntertainFragment fragment;

    ZeroPrefixWatcher(EntertainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // Spaces are ignored here, so " 00" also counts as a double-zero prefix.
        if (paramCharSequence.toString().replace(" ", "").length() > 1) {
            String str = paramCharSequence.toString().replace(" ", "").substring(0, 2);
            if ("00".equals(str)) {
                this.fragment.numInput.setText("0");
                this.fragment.numInput.setSelection(1);
            }
        }
        // Runs on every change, corrected or not, so the total follows the count field.
        this.fragment.updateTotal();
    }
}
