/*
 * Runs an Alipay PayTask on a worker thread for ContractPlanListAdapter. It posts the result
 * string back through the adapter's handler, which handles it on that handler's own thread.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * PayTask.pay blocks until payment ends, so this runs off the UI thread.
 */
class PlanListAlipayTask implements Runnable {
    final ContractPlanListAdapter adapter;

    PlanListAlipayTask(ContractPlanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // adapter.context must be an Activity, since PayTask is built from one; any other Context
        // makes this cast throw.
        PayTask alipay = new PayTask((Activity) adapter.context);
        String result = alipay.pay(adapter.payUrl, true);
        Message msg = new Message();
        // The handler must match what == 1; the result string is in obj.
        msg.what = 1;
        msg.obj = result;
        adapter.handler.sendMessage(msg);
    }
}
