/*
 * Confirm button of the entertainment dialog. It closes the dialog, reads the amount and count
 * with all spaces removed, and sends them with the user id and mobile in a request whose result
 * goes to the fragment's data callback.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.YabaoIndexRequest;

class DialogConfirmListener implements View.OnClickListener
{
  final EntertainFragment fragment;
  final Dialog dialog;

  DialogConfirmListener(EntertainFragment fragment, Dialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
    // trim followed by replace also strips inner spaces, so " 1 0 " becomes "10".
    String amount = this.fragment.amountInput.getText().toString().trim().replace(" ", "");
    String count = this.fragment.numInput.getText().toString().trim().replace(" ", "");
    YabaoIndexRequest yabaoRequest = new YabaoIndexRequest(this.fragment.userId, this.fragment.userMobile, count, amount);
    LoginHelper.login(this.fragment.dataCallback, yabaoRequest, this.fragment.getActivity());
  }
}
