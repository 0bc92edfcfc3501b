/*
 * Worker body started by UnicomPlanAdapter.startPayment. It passes payUrl to the Alipay PayTask
 * with its loading view turned on, then posts the returned result string to payHandler with what
 * set to 1.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class UnicomPaymentTask implements Runnable {
    final UnicomPlanAdapter adapter;

    UnicomPaymentTask(UnicomPlanAdapter adapter) {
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
        adapter.payHandler.sendMessage(msg);
    }
}
