/*
 * Watches FlowChargeFragment's recharge-number field. Each edit clears the carrier label and
 * stores the trimmed number in the fragment. A valid number also gets its tel= query built. A
 * lookup thread starts only when the raw text is exactly 11 characters, and longer text is cut
 * back by removing the character before the cursor.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

class FlowChargePhoneWatcher implements TextWatcher {
  final FlowChargeFragment fragment;
  private int selectionStart;
  private int selectionEnd;
  private CharSequence lastText;

  FlowChargePhoneWatcher(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
    selectionStart = fragment.contactNumInput.getSelectionStart();
    selectionEnd = fragment.contactNumInput.getSelectionEnd();
    fragment.rechargePhone = fragment.contactNumInput.getText().toString().trim();
    if (!TextUtils.isEmpty(fragment.rechargePhone)) {
      if (FlowChargeFragment.isValidPhone(fragment.rechargePhone)) {
        fragment.belongQuery = "tel=" + fragment.rechargePhone;
        // lastText is the raw text saved by onTextChanged, not the trimmed rechargePhone, so
        // surrounding spaces count toward the 11.
        if (lastText.length() == 11) {
          Thread thread = new Thread(new PhoneBelongQueryTask(this));
          thread.start();
        }
      }
      if (lastText.length() > 11) {
        Toast.makeText(fragment.getActivity(), "手机号码最多为11位", Toast.LENGTH_SHORT)
          .show();
        // Removes the character just before the cursor. For example, for a twelfth digit typed at
        // the end, selectionStart is 12 and delete(11, 12) drops that digit. This needs
        // selectionStart of at least 1.
        s.delete(selectionStart - 1, selectionEnd);
        int tempSelection = selectionStart;
        // setText runs this watcher again with the shortened 11-character text, which can start
        // the lookup.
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
    lastText = s;
  }
}
