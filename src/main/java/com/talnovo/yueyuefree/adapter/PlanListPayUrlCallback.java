/*
 * Handles the pay-URL reply for ContractPlanListAdapter. It stores the URL in the adapter's shared
 * payUrl field, which PlanListAlipayTask later reads when it pays, and only then calls startPay.
 * That order matters: payUrl has to hold the new URL before payment starts.
 */
package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * Receives the payment URL and starts payment when it is not empty.
 */
class PlanListPayUrlCallback implements LoginCallback {
    final ContractPlanListAdapter adapter;

    PlanListPayUrlCallback(ContractPlanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        // With a null entity the loading dialog stays shown.
        if (entity != null) {
            // Assumes the response is always a PayUrlBean.
            PayUrlBean payUrlBean = (PayUrlBean) entity;
            // Assigned before the emptiness check, so an empty reply still overwrites any earlier
            // URL.
            adapter.payUrl = payUrlBean.getUrl();
            if (!TextUtils.isEmpty(adapter.payUrl)) {
                adapter.startPay();
            }
            // Dismissed even when the URL is empty.
            adapter.loadingDialog.dismiss();
        }
    }
}
