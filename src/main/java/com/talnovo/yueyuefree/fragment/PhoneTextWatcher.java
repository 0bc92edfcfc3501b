/*
 * Watches the phone field on the flow exchange screen. Every edit first hides the flow section and
 * resets the package choice, and onTextChanged keeps the current text. afterTextChanged then uses
 * that text to start a carrier lookup on a valid 11-character number, or to cut input beyond 11
 * characters.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class PhoneTextWatcher implements TextWatcher
{
  private CharSequence lastText;
  private int selectionStart;
  private int selectionEnd;
  final ExchangeFlowDetailFragment fragment;

  PhoneTextWatcher(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

  @Override
  public void afterTextChanged(Editable s)
  {
    this.selectionStart = this.fragment.flowNumEdit.getSelectionStart();
    this.selectionEnd = this.fragment.flowNumEdit.getSelectionEnd();
    String phone = this.fragment.flowNumEdit.getText().toString().trim();
    if (TextUtils.isEmpty(phone))
    {
      return;
    } else
    {
      if (this.fragment.isValidPhone(phone))
      {
        // The query is set before the thread starts, because the lookup task reads belongQuery
        // from the fragment.
        this.fragment.belongQuery = ("tel=" + phone);
        // look up the carrier once a full number has been entered
        if (this.lastText.length() == 11) {
          new Thread(new PhoneLookupTask(this)).start();
        }
      }
      // Past 11 characters, the text from one before the cursor up to the selection end is
      // deleted; typing a 12th digit at the end puts the cursor at 12 and removes index 11.
      // setText then writes the shortened text back and restores the cursor position.
      if (this.lastText.length() > 11)
      {
        Toast.makeText(this.fragment.getActivity(), "手机号码最多为11位", Toast.LENGTH_SHORT).show();
        s.delete(this.selectionStart - 1, this.selectionEnd);
        int j = this.selectionStart;
        this.fragment.flowNumEdit.setText(s);
        this.fragment.flowNumEdit.setSelection(j);
        return;
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    // This runs before every change, so any edit clears a previously chosen package and its price.
    this.fragment.flowHideShowLayout.setVisibility(View.GONE);
    this.fragment.selectedFlowText.setText("请选择流量包");
    this.fragment.flowTicketUseLayout.setVisibility(View.GONE);
    this.fragment.ticketUseNumText.setText("");
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    this.lastText = s;
  }
}
