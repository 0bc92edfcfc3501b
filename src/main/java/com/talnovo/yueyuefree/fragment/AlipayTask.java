/*
 * Runs the PayTask SDK call on a worker thread with the fragment's payInfo and posts the raw
 * result string to the fragment's handler as message 3, where it is parsed and reported.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
  final FlowChargeFragment fragment;

  AlipayTask(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    PayTask alipay = new PayTask(fragment.getActivity());
    String result = alipay.pay(fragment.payInfo, true);
    Message msg = new Message();
    msg.what = 3;
    msg.obj = result;
    fragment.handler.sendMessage(msg);
  }
}
