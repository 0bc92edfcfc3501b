/*
 * Handles the wx pay choice. It sends a unified-order request with the user id, login mobile,
 * recharge phone, product sign and the fixed value "4" through statusCallback, then closes the
 * payment dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.parser.WxPayUnifiedOrderRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;

class WxPayClickListener implements View.OnClickListener {
  final ProductItemClickListener parent;
  final Dialog dialog;

  WxPayClickListener(ProductItemClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    WxPayUnifiedOrderRequest request = new WxPayUnifiedOrderRequest(parent.fragment.userId, parent.fragment.userMobile, parent.fragment.rechargePhone, parent.fragment.productSign, "4");
    LoginHelper.login(parent.fragment.statusCallback, request, parent.fragment.getActivity());
    dialog.dismiss();
  }
}
