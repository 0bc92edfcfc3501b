/*
 * Receives the buy request's reply from LoginHelper. It stores the reply's URL on the adapter, and
 * starts the payment thread only when that URL is non-empty; the payment dialog is dismissed
 * either way. A null entity changes nothing here.
 */
package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class UnicomPayUrlCallback implements LoginCallback {
    final UnicomPlanAdapter adapter;

    UnicomPayUrlCallback(UnicomPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if(entity!=null) {
            // The entity must be a PayUrlBean, or this cast throws ClassCastException.
            PayUrlBean bean=(PayUrlBean)entity;
            // UnicomPaymentTask reads payUrl from the adapter, so it has to be assigned before
            // startPayment runs.
            adapter.payUrl=bean.getUrl();
            if(!TextUtils.isEmpty(adapter.payUrl)) {
                adapter.startPayment();
            }
            adapter.paymentDialog.dismiss();
        }
    }
}
