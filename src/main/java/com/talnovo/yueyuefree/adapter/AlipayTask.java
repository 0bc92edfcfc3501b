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
        com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d((Activity) adapter.context);
        String result = alipay.a(adapter.payUrl, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        adapter.handler.sendMessage(msg);
    }
}
