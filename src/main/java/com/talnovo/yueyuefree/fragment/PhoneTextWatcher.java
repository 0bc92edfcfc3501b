package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Watches the phone field, caps it at 11 digits and starts a carrier lookup once the number is
 * complete.
 */
class PhoneTextWatcher implements TextWatcher
{
  private CharSequence lastText;
  private int selectionStart;
  private int selectionEnd;
  final ExchangeFlowDetailFragment fragment;

  PhoneTextWatcher(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    this.selectionStart = this.fragment.flowNumEdit.getSelectionStart();
    this.selectionEnd = this.fragment.flowNumEdit.getSelectionEnd();
    String str = this.fragment.flowNumEdit.getText().toString().trim();
    if (TextUtils.isEmpty(str))
    {
      return;
    } else
    {
      if (this.fragment.isValidPhone(str))
      {
        // The "tel=" prefix forms the query that PhoneLookupTask sends.
        this.fragment.lastPhoneNum = ("tel=" + str);
        // look up the carrier once a full number has been entered
        if (this.lastText.length() == 11) {
          new Thread(new PhoneLookupTask(this)).start();
        }
      }
      if (this.lastText.length() > 11)
      {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getActivity(), "手机号码最多为11位", 0).show();
        // Removes the character just before the cursor, i.e. the twelfth digit that was typed.
        paramEditable.delete(this.selectionStart - 1, this.selectionEnd);
        int j = this.selectionStart;
        this.fragment.flowNumEdit.setText(paramEditable);
        // The cursor is restored to the saved start, which may be one past the shortened text.
        this.fragment.flowNumEdit.setSelection(j);
        return;
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Any edit hides the carrier row and resets the chosen package, so the package must be picked
    // again.
    this.fragment.flowHideShowLayout.setVisibility(8);
    this.fragment.selectedFlowText.setText("请选择流量包");
    this.fragment.flowTicketUseLayout.setVisibility(8);
    this.fragment.ticketUseNumText.setText("");
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    this.lastText = paramCharSequence;
  }
}
