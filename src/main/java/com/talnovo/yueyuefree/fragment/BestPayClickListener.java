/*
 * Handles the BestPay choice. It shows the loading dialog, sends a request carrying the user id,
 * login mobile, recharge phone and product sign with balanceCallback, then closes the payment
 * dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.parser.BestPayFlowRechargeRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;

class BestPayClickListener implements View.OnClickListener {
  final ProductItemClickListener parent;
  final Dialog dialog;

  BestPayClickListener(ProductItemClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The loading dialog is shown before the request, so it stays up until a reply handler
    // dismisses it.
    parent.fragment.loadingDialog.show();
    BestPayFlowRechargeRequest requestData = new BestPayFlowRechargeRequest(parent.fragment.userId, parent.fragment.userMobile, parent.fragment.rechargePhone, parent.fragment.productSign);
    LoginHelper.login(parent.fragment.balanceCallback, requestData, parent.fragment.getActivity());
    dialog.dismiss();
  }
}
