/*
 * Runs on a worker thread. It hands payUrl to the Alipay PayTask, which is a blocking call, then
 * posts the result string to the adapter's handler with what set to 1.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class TelecomPaymentTask implements Runnable {
    final MobilePlanAdapter adapter;

    TelecomPaymentTask(MobilePlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // adapter.context must be an Activity, or this cast throws.
        PayTask paymentTask = new PayTask((Activity) adapter.context);
        String res = paymentTask.pay(adapter.payUrl, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = res;
        adapter.handler.sendMessage(msg);
    }
}
