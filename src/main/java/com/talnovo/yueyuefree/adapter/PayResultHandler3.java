package com.talnovo.yueyuefree.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

class PayResultHandler3 extends Handler {
    final ContractPlanAdapter adapter;

    PayResultHandler3(ContractPlanAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(adapter.context, "", 0).show();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(adapter.context, "支付结果确认中", 0).show();
                    } else {
                        Toast.makeText(adapter.context, "", 0).show();
                    }
                }
                break;
            case 2:
                Toast.makeText(adapter.context, "检查结果为：" + msg.obj, 0).show();
        }

    }
}
