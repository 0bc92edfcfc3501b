package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * PayTask.pay blocks until payment ends, so this runs off the UI thread.
 */
class AlipayTask2 implements Runnable {
    final ContractPlanListAdapter activity;

    AlipayTask2(ContractPlanListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask((Activity) activity.context);
        String result = alipay.pay(activity.payUrl, true);
        Message msg = new Message();
        // The handler must match what == 1; the result string is in obj.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
