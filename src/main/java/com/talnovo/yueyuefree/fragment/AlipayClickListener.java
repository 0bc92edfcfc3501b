/*
 * Handles the Alipay choice in the payment dialog. It builds a recharge request from the user id,
 * recharge phone and product sign that ProductItemClickListener stored on the fragment, sends it
 * with the fragment's payCallback, then closes the dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.parser.AlipayFlowRechargeRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;

class AlipayClickListener implements View.OnClickListener {
  final ProductItemClickListener parent;
  final Dialog dialog;

  AlipayClickListener(ProductItemClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    AlipayFlowRechargeRequest request = new AlipayFlowRechargeRequest(parent.fragment.userId, parent.fragment.rechargePhone, parent.fragment.productSign);
    LoginHelper.login(parent.fragment.payCallback, request, parent.fragment.getActivity());
    dialog.dismiss();
  }
}
