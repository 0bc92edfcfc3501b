/*
 * Posts payData through PayClient and reports the outcome to GoldRechargeFragment's handler.
 * Success sends what 0 with payData as obj, which GoldPayHandler turns into a bestPayTask.pay
 * call; anything else sends an empty what -1.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.bestpay.PayClient;

class BestPayRequestTask implements Runnable {

    final GoldBestPayCallback payCallback;
    final String payData;

    BestPayRequestTask(GoldBestPayCallback payCallback, String payData) {
        this.payCallback = payCallback;
        this.payData = payData;
    }

    @Override
    public void run() {
        String result = PayClient.post(payData);
        // A reply passes only when its first "&"-separated field is "00": "00&x" succeeds, while a
        // null reply takes the -1 path.
        if (result != null && "00".equals(result.split("&")[0])) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = payData;
            payCallback.fragment.handler.sendMessage(msg);
            // isFirstLaunch is cleared only on the success path, after the message is queued.
            payCallback.fragment.isFirstLaunch = false;
        } else {
            payCallback.fragment.handler.sendEmptyMessage(-1);
        }
    }
}
