package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Normalises the amount field and recalculates the total on every change.
 */
class AmountTextWatcher implements TextWatcher {
    final EntertainFragment fragment;

    AmountTextWatcher(EntertainFragment fragment) {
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
        if (paramCharSequence.toString().replace(" ", "").length() > 1) {
            // A leading "00" collapses to "0", with the cursor placed after it.
            String str = paramCharSequence.toString().replace(" ", "").substring(0, 2);
            if ("00".equals(str)) {
                // setText fires this watcher again with the new text.
                this.fragment.amountInput.setText("0");
                this.fragment.amountInput.setSelection(1);
            }
        }
        // keep at most two decimal places
        if ((paramCharSequence.toString().contains(".")) && (paramCharSequence.length() - 1 - paramCharSequence.toString().indexOf(".") > 2)) {
            // Example: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3 > 2 and it is cut to
            // "12.34".
            paramCharSequence = paramCharSequence.toString().subSequence(0, 3 + paramCharSequence.toString().indexOf("."));
            this.fragment.amountInput.setText(paramCharSequence);
            this.fragment.amountInput.setSelection(paramCharSequence.length());
        }
        // Runs after any correction, so the total always reflects the field's current text.
        this.fragment.updateTotal();
    }
}
