/*
 * Looks up the entered phone number in the background. With a network it fetches the result for
 * belongQuery from baseUrl, stores it on the fragment, and posts it as message 1 to the fragment's
 * handler; without one it posts message 2.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.util.ToastUtil;

class PhoneLookupTask implements Runnable
{
  final PhoneTextWatcher watcher;

  PhoneLookupTask(PhoneTextWatcher watcher) {this.watcher = watcher;}

  @Override
  public void run()
  {
    boolean bool = ToastUtil.isNetworkAvailable(this.watcher.fragment.getActivity());
    if (bool)
    {
      // The HTTP call runs on this worker thread; the views are touched only through the handler.
      this.watcher.fragment.belongResult = ExchangeFlowDetailFragment.httpGet(this.watcher.fragment.baseUrl, this.watcher.fragment.belongQuery);
      Message message = new Message();
      message.obj = this.watcher.fragment.belongResult;
      message.what = 1;
      this.watcher.fragment.handler.sendMessage(message);
    } else
    {
      this.watcher.fragment.handler.sendEmptyMessage(2);
    }
  }
}
