package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.YabaoIndexRequest;

/**
 * Confirm button of the dialog: closes it, then sends the amount and count from the inputs.
 */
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
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    // Every space is removed, not only the leading and trailing ones.
    String str1 = this.fragment.amountInput.getText().toString().trim().replace(" ", "");
    String str2 = this.fragment.numInput.getText().toString().trim().replace(" ", "");
    // The count goes before the amount in the request arguments.
    YabaoIndexRequest localYabaoIndexRequest = new YabaoIndexRequest(this.fragment.userId, this.fragment.userMobile, str2, str1);
    LoginHelper.login(this.fragment.dataCallback, localYabaoIndexRequest, this.fragment.getActivity());
  }
}
