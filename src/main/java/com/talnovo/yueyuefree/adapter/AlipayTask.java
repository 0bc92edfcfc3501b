/*
 * Runs the Alipay PayTask for the adapter's payUrl on the worker thread started by startPay, and
 * passes the raw result string to the adapter's handler as message 1.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

class AlipayTask implements Runnable {
    final ContractPlanAdapter adapter;

    AlipayTask(ContractPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The cast needs the adapter's context to be an Activity.
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask((Activity) adapter.context);
        String result = alipay.pay(adapter.payUrl, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        adapter.handler.sendMessage(msg);
    }
}
