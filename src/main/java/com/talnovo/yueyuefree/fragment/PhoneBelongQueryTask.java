/*
 * Looks up the carrier of the entered phone on a worker thread. With a network it runs an HTTP GET
 * of belongQuery against baseUrl, keeps the reply in belongResult and sends it as message 1.
 * Without a network it sends message 2.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.util.ToastUtil;

class PhoneBelongQueryTask implements Runnable {
  final FlowChargePhoneWatcher watcher;

  PhoneBelongQueryTask(FlowChargePhoneWatcher watcher) {
    this.watcher = watcher;
  }

  @Override
  public void run() {
    if (ToastUtil.isNetworkAvailable(watcher.fragment.getActivity())) {

      watcher.fragment.belongResult = FlowChargeFragment.httpGet(
        watcher.fragment.baseUrl, watcher.fragment.belongQuery);
      Message msg = new Message();
      msg.obj = watcher.fragment.belongResult;
      msg.what = 1;
      watcher.fragment.handler.sendMessage(msg);

    } else {
      watcher.fragment.handler.sendEmptyMessage(2);
    }
  }
}
