package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class TelecomPayUrlCallback implements LoginCallback {
    final MobilePlanAdapter adapter;

    TelecomPayUrlCallback(MobilePlanAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The loading dialog is dismissed only for a non-null entity, and the cast expects a
     * PayUrlBean.
     */
    @Override
    public void onEntityReceived(BaseEntity entity) {
        if(entity!=null) {
            PayUrlBean bean=(PayUrlBean)entity;
            adapter.payUrl=bean.getUrl();
            // The payment thread starts only for a non-empty URL; it reads payUrl, so payUrl
            // must be set first.
            if(!TextUtils.isEmpty(adapter.payUrl)) {
                adapter.startQueryThread();
            }
            adapter.loadingDialog.dismiss();
        }
    }
}
