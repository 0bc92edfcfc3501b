/*
 * Receives the pay-URL reply for ContractPlanAdapter. It stores the URL in the adapter's payUrl,
 * starts payment when the URL is non-empty, and then dismisses the adapter's loading dialog.
 */
package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class ContractPlanPayUrlCallback implements LoginCallback{
    final ContractPlanAdapter adapter;

    ContractPlanPayUrlCallback(ContractPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        // A null entity returns at once, leaving payUrl and the loading dialog as they were.
        if (entity != null) {
            PayUrlBean bean = (PayUrlBean) entity;
            adapter.payUrl = bean.getUrl();
            if (!TextUtils.isEmpty(adapter.payUrl)) {
                adapter.startPay();
            }

            adapter.loadingDialog.dismiss();
        }

    }
}
