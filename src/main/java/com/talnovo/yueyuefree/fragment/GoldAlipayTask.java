/*
 * Runs the blocking Alipay pay call off the main thread using the fragment's payInfo. It then
 * posts the returned result string to the fragment's handler as a message with what = 1.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class GoldAlipayTask implements Runnable {
    final GoldRechargeFragment fragment;

    GoldAlipayTask(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(
                fragment.getActivity());
        String result = alipay.pay(fragment.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}
