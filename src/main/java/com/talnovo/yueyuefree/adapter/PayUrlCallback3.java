package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * Receives the payment URL and starts payment when it is not empty.
 */
class PayUrlCallback3 implements LoginCallback {
    final ContractPlanListAdapter activity;

    PayUrlCallback3(ContractPlanListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        // With a null entity the loading dialog stays shown.
        if (entity != null) {
            // Assumes the response is always a PayUrlBean.
            PayUrlBean payUrlBean = (PayUrlBean) entity;
            activity.payUrl = payUrlBean.getUrl();
            if (!TextUtils.isEmpty(activity.payUrl)) {
                activity.startPay();
            }
            // Dismissed even when the URL is empty.
            activity.loadingDialog.dismiss();
        }
    }
}
