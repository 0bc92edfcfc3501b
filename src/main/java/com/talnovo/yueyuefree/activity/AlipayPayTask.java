package com.talnovo.yueyuefree.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Must run off the main thread, since PayTask.pay blocks until payment ends; the result goes back
 * through handler.
 */
class AlipayPayTask implements Runnable{
    final ConfirmOrderActivity activity;

    AlipayPayTask(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(activity.payInfo, true);

        Message msg = new Message();
        // what = 1 matches the payment-result case in ConfirmOrderHandler.
        msg.what = 1; // 支付结果
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
