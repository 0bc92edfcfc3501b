/*
 * Handles the balance payment choice. It sends a recharge request with the user id, login mobile,
 * recharge phone and product sign through rechargeCallback, then closes the payment dialog. Unlike
 * the BestPay path, it shows no loading dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.parser.FlowRechargeRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class RemainPayClickListener implements View.OnClickListener {
  final ProductItemClickListener parent;
  final Dialog dialog;

  RemainPayClickListener(ProductItemClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    FlowRechargeRequestParser request = new FlowRechargeRequestParser(parent.fragment.userId, parent.fragment.userMobile, parent.fragment.rechargePhone, parent.fragment.productSign);
    LoginHelper.login(parent.fragment.rechargeCallback, request, parent.fragment.getActivity());
    dialog.dismiss();
  }
}
