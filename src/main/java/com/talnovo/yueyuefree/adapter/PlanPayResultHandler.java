/*
 * Turns ContractPlanListAdapter's payment messages into toasts. Message 1 carries the pay result
 * string: PayResult parses it, and the status picks one of three toasts. Message 2 shows its
 * object after a check-result label. Any other message code is ignored.
 */
package com.talnovo.yueyuefree.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

class PlanPayResultHandler extends Handler {
    final ContractPlanListAdapter adapter;

    PlanPayResultHandler(ContractPlanListAdapter adapter) {
        // The no-argument constructor binds to the constructing thread's looper, so the adapter
        // must be created on a thread that has one.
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
                // A status of 9000, a status of 8000 (shown as "still being confirmed") and any
                // other status, including null, each get their own toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(adapter.context, "", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(adapter.context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(adapter.context, "", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // Case 2 is the last case, so it needs no break.
                Toast.makeText(adapter.context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
        }

    }
}
