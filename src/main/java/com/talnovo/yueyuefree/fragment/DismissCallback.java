/*
 * Listener for a RechargeSuccessDialog whose confirm action only dismisses that same dialog.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessListener;

class DismissCallback implements RechargeSuccessListener {
  final FlowChargeFragment fragment;
  final RechargeSuccessDialog dialog;

  DismissCallback(FlowChargeFragment fragment, RechargeSuccessDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm() {
    this.dialog.dismiss();
  }
}
