/*
 * Watches the phone number field. Each edit clears the carrier label. A valid number sets
 * belongQuery, and at exactly 11 characters it also starts a ChargeLoadTask thread for the lookup;
 * input longer than 11 characters is cut back. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order, so text holds the current contents when afterTextChanged reads
 * it.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 *
 * 号码监听实现
 *
 */
class BillChargePhoneWatcher implements TextWatcher {
    final BillChargeFragment fragment;

    /**
     * The raw untrimmed CharSequence from onTextChanged, so its length counts spaces that phone
     * has trimmed away.
     */
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;

    BillChargePhoneWatcher(BillChargeFragment billChargeFragment) {
        fragment = billChargeFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = fragment.contactNumInput.getSelectionStart();
        selectionEnd = fragment.contactNumInput.getSelectionEnd();
        String phone=fragment.contactNumInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (FlowChargeFragment.isValidPhone(phone)) {
                fragment.belongQuery = "tel="+phone;
                if(text.length()==11){
                    new Thread(new ChargeLoadTask(this)).start();
                }
            }
            if (text.length() > 11) {
                Toast.makeText(fragment.getActivity(), "手机号码最多为11位",Toast.LENGTH_SHORT).show();
                // Deletes the character just before the cursor: inserting a digit at index 5 of an
                // 11-digit number leaves selectionStart at 6, so delete(5, 6) removes it. setText
                // then runs this watcher again on the shortened text.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                fragment.contactNumInput.setText(s);
                fragment.contactNumInput.setSelection(tempSelection);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        fragment.numPlaceText.setText("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        text = s;
    }
}
