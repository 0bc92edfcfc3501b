/*
 * Calls the Alipay SDK with the fragment's payInfo and hands the returned result string to the
 * fragment's handler as message what 3.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

class AlipayPaymentTask implements Runnable {
    final BillChargeFragment fragment;

    AlipayPaymentTask(final BillChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String result = new com.alipay.sdk.app.PayTask(fragment.getActivity()).pay(fragment.payInfo, true);

        Message msg = new Message();
        msg.what = 3;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}
