/*
 * Posts the BestPay recharge string to the server on a worker thread and reports back through the
 * fragment's handler. It sends message 0 with the string when the reply's first field is "00", and
 * message -1 otherwise.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.bestpay.PayClient;

class PayParamsVerifier implements Runnable {
  final BestPayCallback owner;
  final String rechargeStr;

  PayParamsVerifier(BestPayCallback owner,String rechargeStr) {
    this.owner = owner;
    this.rechargeStr = rechargeStr;
  }

  @Override
  public void run() {
    String payback = PayClient.post(rechargeStr);
    if (payback != null) {
      // The first &-separated field is the error code. For example, "00&..." succeeds, while
      // "01&..." or a null reply fails.
      String[] Pay_values = payback.split("&");
      String errorCode = Pay_values[0];
      if ("00".equals(errorCode)) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = rechargeStr;
        owner.fragment.handler.sendMessage(msg);
        owner.fragment.autoRefresh = false;
      } else {
        owner.fragment.handler.sendEmptyMessage(-1);
      }
    } else {
      owner.fragment.handler.sendEmptyMessage(-1);
    }
  }
}
