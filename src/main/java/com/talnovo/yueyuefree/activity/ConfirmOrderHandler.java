/*
 * Turns payment results into navigation or a toast on the thread whose looper this handler uses.
 * AlipayPayTask posts what = 1 with the raw result string from its background thread, and
 * PayResult parses the status. "9000" opens CompleteOrderActivity and closes the confirmation
 * screen. "8000" reports the result as still being confirmed, and any other status reports
 * failure. A what = 2 message is shown as a toast with its object appended.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.PayResult;
import com.talnovo.yueyuefree.util.ToastUtil;

class ConfirmOrderHandler extends Handler{
    final ConfirmOrderActivity activity;

    ConfirmOrderHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 支付结果
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断 resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(activity, CompleteOrderActivity.class);
                    // Buyer and address come from the fields ConfirmOrderAddressListener filled
                    // in. "plan" is fixed to "contractplan", an extra the order-submit path does
                    // not send.
                    intent.putExtra("buyer",activity.consignee );
                    intent.putExtra("addr",activity.shippingAddress);
                    intent.putExtra("pay", activity.payable);
                    intent.putExtra("plan", "contractplan");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // resultStatus 为8000代表为支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000"))
                        ToastUtil.showToast(activity, "支付结果确认中");
                    else {// 其它值判断为支付失败
                        ToastUtil.showToast(activity, "支付失败，请检查网络或是否安装了支付宝");
                    }
                }
                break;
            case 2: // 检查结果

                ToastUtil.showToast(activity, "检查结果为：" + msg.obj);
                break;
        }
    }
}
