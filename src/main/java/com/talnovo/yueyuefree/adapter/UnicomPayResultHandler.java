/*
 * Shows the outcome of a payment for UnicomPlanAdapter as a toast in the adapter's context.
 * PayResult pulls resultStatus out of the raw string, and that status alone picks which toast
 * appears.
 */
package com.talnovo.yueyuefree.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

/**
 * Uses the Looper of the thread that built the adapter. what 1 carries the raw PayTask result,
 * what 2 a text shown as is, and other codes are ignored.
 */
class UnicomPayResultHandler extends Handler {
    final UnicomPlanAdapter adapter;

    UnicomPayResultHandler(UnicomPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The cast needs msg.obj to be a String. A null or empty string leaves
                // resultStatus null, which matches neither code and shows the failure toast.
                PayResult payResult = new PayResult((String) msg.obj);
                // The return value is unused; only resultStatus picks the toast.
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // For example, a raw result beginning resultStatus={9000}; yields "9000" and
                    // this success toast.
                    Toast.makeText(adapter.context, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(adapter.context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(adapter.context, "支付失败，请检查网络或是否安装了支付宝", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {
                // obj is joined as is, so a null obj shows 检查结果为：null, and any other object shows
                // its toString text.
                Toast.makeText(adapter.context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
